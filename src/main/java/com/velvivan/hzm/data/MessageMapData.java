/*
 * Pairs a date string with a clicked flag; hasClick starts false and date starts null until the
 * setters run.
 */
package com.velvivan.hzm.data;

public class MessageMapData {
	private boolean hasClick;
	private String date;
	public boolean isHasClick() {
		return hasClick;
	}
	public void setHasClick(boolean hasClick) {
		this.hasClick = hasClick;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	} 

}
