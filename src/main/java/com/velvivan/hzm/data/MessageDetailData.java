/*
 * Carries one message entry: several integer ids, a task type, a time string, an avatar, text
 * content and an integer limit flag. It is a plain bean on top of BaseData, read and written only
 * through its getters and setters, with no logic or checks of its own.
 */
package com.velvivan.hzm.data;

public class MessageDetailData extends BaseData {

	private int id;
	private int oid;
	private int task_type;

	public int getOid() {
		return oid;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}

	public int getTask_type() {
		return task_type;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Fields are declared in two groups around the accessors; their order has no effect on
	 * behaviour.
	 */
	private int letter_main_id;
	private int userid;

	public int getLetter_main_id() {
		return letter_main_id;
	}

	public void setLetter_main_id(int letter_main_id) {
		this.letter_main_id = letter_main_id;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	/**
	 * itime is kept as the raw string it was set with; nothing here parses or validates it as a
	 * date.
	 */
	public String getItime() {
		return itime;
	}

	public void setItime(String itime) {
		this.itime = itime;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * is_limit_back is an int rather than a boolean, so callers compare numeric codes instead of
	 * testing true or false.
	 */
	public int getIs_limit_back() {
		return is_limit_back;
	}

	public void setIs_limit_back(int is_limit_back) {
		this.is_limit_back = is_limit_back;
	}

	private String itime;
	private String avatar;
	private String content;
	private int is_limit_back;

}
