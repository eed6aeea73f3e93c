/*
 * Adds an instime string and an integer id to the BaseResult fields.
 */
package com.velvivan.hzm.data;

public class SendContentResult extends BaseResult {

	public String getInstime() {
		return instime;
	}

	public void setInstime(String instime) {
		this.instime = instime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	private String instime;
	private int id;

}
