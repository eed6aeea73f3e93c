/*
 * Adds the current type as an int and a list of TaoGoodsData to the BaseResult fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class TaoGoodsResult extends BaseResult {

	public int getCur_type() {
		return cur_type;
	}

	public void setCur_type(int cur_type) {
		this.cur_type = cur_type;
	}

	public List<TaoGoodsData> getList() {
		return list;
	}

	public void setList(List<TaoGoodsData> list) {
		this.list = list;
	}

	/**
	 * cur_type is set on its own and is not checked against the g_type values of the listed goods.
	 */
	private int cur_type;

	private List<TaoGoodsData> list;

}
