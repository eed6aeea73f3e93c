/*
 * Describes one task entry with a count, a click URL, an isurl flag, a name, a remark, an image
 * string and a task type. It extends BaseData and is Serializable, so instances can be written out
 * with standard Java serialization.
 */
package com.velvivan.hzm.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing fields changes it and stops older serialized copies from loading.
 */
public class OrderlistNumData extends BaseData implements Serializable  {

	public String getTask_count() {
		return task_count;
	}

	public void setTask_count(String task_count) {
		this.task_count = task_count;
	}

	public String getClick_url() {
		return click_url;
	}

	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}

	/**
	 * isurl is an int kept beside click_url; the class does not tie one to the other, so the flag
	 * and the URL can disagree.
	 */
	public int getIsurl() {
		return isurl;
	}

	public void setIsurl(int isurl) {
		this.isurl = isurl;
	}

	public String getTask_name() {
		return task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}

	public String getTask_remark() {
		return task_remark;
	}

	public void setTask_remark(String task_remark) {
		this.task_remark = task_remark;
	}

	public String getTask_img() {
		return task_img;
	}

	public void setTask_img(String task_img) {
		this.task_img = task_img;
	}

	public int getTask_type() {
		return task_type;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	/**
	 * task_count is a String, so numeric use needs parsing and must handle null or non-digit text.
	 */
	private String task_count;
	private String click_url;
	private int isurl;
	private String task_name;
	private String task_remark;
	private String task_img;
	private int task_type;

}
