/*
 * Adds a rate, four per-platform counts and a list of TakeAccountsData to the BaseResult fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class TakeAccountsResult extends BaseResult {

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public int getTbplatnum() {
		return tbplatnum;
	}

	public void setTbplatnum(int tbplatnum) {
		this.tbplatnum = tbplatnum;
	}

	public int getJdplatnum() {
		return jdplatnum;
	}

	public void setJdplatnum(int jdplatnum) {
		this.jdplatnum = jdplatnum;
	}

	public int getMgjplatnum() {
		return mgjplatnum;
	}

	public void setMgjplatnum(int mgjplatnum) {
		this.mgjplatnum = mgjplatnum;
	}

	public int getMlsplatnum() {
		return mlsplatnum;
	}

	public void setMlsplatnum(int mlsplatnum) {
		this.mlsplatnum = mlsplatnum;
	}

	public List<TakeAccountsData> getList() {
		return list;
	}

	public void setList(List<TakeAccountsData> list) {
		this.list = list;
	}

	/**
	 * rate is an int, so it can hold only whole numbers.
	 */
	private int rate;

	/**
	 * The four platform counts are set independently and are not computed from the list, so they
	 * can differ from what the list holds.
	 */
	private int tbplatnum;

	private int jdplatnum;

	private int mgjplatnum;

	private int mlsplatnum;

	private List<TakeAccountsData> list;

}
