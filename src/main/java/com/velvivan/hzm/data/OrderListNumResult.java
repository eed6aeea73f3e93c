/*
 * Adds a list of OrderlistNumData entries and an integer ulevel to the BaseResult fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class OrderListNumResult extends BaseResult {

	public List<OrderlistNumData> getList() {
		return list;
	}

	public void setList(List<OrderlistNumData> list) {
		this.list = list;
	}

	public int getUlevel() {
		return ulevel;
	}

	public void setUlevel(int ulevel) {
		this.ulevel = ulevel;
	}

	private List<OrderlistNumData> list;

	private int ulevel;

}
