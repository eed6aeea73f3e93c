/*
 * Adds a list of MoneyData, the bound bank record and a rule message string to the BaseResult
 * fields; each stays null until set.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class MoneylistResult extends BaseResult{
	private List<MoneyData> list;
	public String getRulemsg() {
		return rulemsg;
	}
	public void setRulemsg(String rulemsg) {
		this.rulemsg = rulemsg;
	}
	/**
	 * Declared between accessors; the position of fields has no effect.
	 */
	private BankData bindbank;
	private String rulemsg;
	
	public BankData getBindbank() {
		return bindbank;
	}
	public void setBindbank(BankData bindbank) {
		this.bindbank = bindbank;
	}
	public List<MoneyData> getList() {
		return list;
	}
	public void setList(List<MoneyData> list) {
		this.list = list;
	}
	
}
