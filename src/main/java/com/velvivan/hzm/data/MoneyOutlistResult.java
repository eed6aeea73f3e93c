/*
 * Adds a list of MoneyOutData and a total count to the BaseResult fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class MoneyOutlistResult extends BaseResult {
	private List<MoneyOutData> list;
	private int totalCount;

	public List<MoneyOutData> getList() {
		return list;
	}

	public void setList(List<MoneyOutData> list) {
		this.list = list;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * The parameter is named listCount but it fills totalCount, which is kept separately and is
	 * not taken from the list size.
	 */
	public void setTotalCount(int listCount) {
		this.totalCount = listCount;
	}

}
