/*
 * Adds two TaskData lists, willlist and list, together with a total count and an integer ulevel,
 * to the BaseResult fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class OrderlistResult extends BaseResult {

	public List<TaskData> getWilllist() {
		return willlist;
	}

	public void setWilllist(List<TaskData> willlist) {
		this.willlist = willlist;
	}

	public List<TaskData> getList() {
		return list;
	}

	public void setList(List<TaskData> list) {
		this.list = list;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * The parameter is named listCount but it fills totalCount.
	 */
	public void setTotalCount(int listCount) {
		this.totalCount = listCount;
	}

	public int getUlevel() {
		return ulevel;
	}

	public void setUlevel(int ulevel) {
		this.ulevel = ulevel;
	}

	private List<TaskData> willlist;

	private List<TaskData> list;

	/**
	 * Set on its own and not computed from either list, so it can differ from the list sizes.
	 */
	private int totalCount;

	private int ulevel;

}
