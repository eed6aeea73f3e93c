/*
 * Describes one bound account together with its state, limits and settings, as a plain bean that
 * does not extend BaseData. It holds usage counters, matching limit fields, several integer codes,
 * reason strings, a price range and a status, each with its own getter and setter. Nothing here
 * compares a counter with its limit, checks a range or turns a code into text, so every such rule
 * has to be applied by whoever reads the object.
 */
package com.velvivan.hzm.data;

public class TakeAccountsData {

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPrice_min() {
		return price_min;
	}

	public void setPrice_min(int price_min) {
		this.price_min = price_min;
	}

	public int getPrice_max() {
		return price_max;
	}

	public void setPrice_max(int price_max) {
		this.price_max = price_max;
	}

	public String getTbuser() {
		return tbuser;
	}

	public void setTbuser(String tbuser) {
		this.tbuser = tbuser;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getTmallplat() {
		return tmallplat;
	}

	public void setTmallplat(int tmallplat) {
		this.tmallplat = tmallplat;
	}

	public int getBacktype() {
		return backtype;
	}

	public void setBacktype(int backtype) {
		this.backtype = backtype;
	}

	public int getPlat() {
		return plat;
	}

	public void setPlat(int plat) {
		this.plat = plat;
	}

	public int getSpecialtype() {
		return specialtype;
	}

	public void setSpecialtype(int specialtype) {
		this.specialtype = specialtype;
	}

	public int getPaytype() {
		return paytype;
	}

	public void setPaytype(int paytype) {
		this.paytype = paytype;
	}

	public int getBindid() {
		return bindid;
	}

	public void setBindid(int bindid) {
		this.bindid = bindid;
	}

	public int getDevicetype() {
		return devicetype;
	}

	public void setDevicetype(int devicetype) {
		this.devicetype = devicetype;
	}

	public int getAccstatus() {
		return accstatus;
	}

	public void setAccstatus(int accstatus) {
		this.accstatus = accstatus;
	}

	public String getRefusereason() {
		return refusereason;
	}

	public void setRefusereason(String refusereason) {
		this.refusereason = refusereason;
	}

	public String getFreezereason() {
		return freezereason;
	}

	public void setFreezereason(String freezereason) {
		this.freezereason = freezereason;
	}

	public int getDaynum() {
		return daynum;
	}

	public void setDaynum(int daynum) {
		this.daynum = daynum;
	}

	public int getWeeknum() {
		return weeknum;
	}

	public void setWeeknum(int weeknum) {
		this.weeknum = weeknum;
	}

	public int getMouthnum() {
		return mouthnum;
	}

	public void setMouthnum(int mouthnum) {
		this.mouthnum = mouthnum;
	}

	public int getDaynum_flow() {
		return daynum_flow;
	}

	public void setDaynum_flow(int daynum_flow) {
		this.daynum_flow = daynum_flow;
	}

	public int getLimit_day() {
		return limit_day;
	}

	public void setLimit_day(int limit_day) {
		this.limit_day = limit_day;
	}

	public int getLimit_week() {
		return limit_week;
	}

	public void setLimit_week(int limit_week) {
		this.limit_week = limit_week;
	}

	public int getLimit_month() {
		return limit_month;
	}

	public void setLimit_month(int limit_month) {
		this.limit_month = limit_month;
	}

	public int getLimit_day_flow() {
		return limit_day_flow;
	}

	public void setLimit_day_flow(int limit_day_flow) {
		this.limit_day_flow = limit_day_flow;
	}

	/**
	 * daynum, weeknum, mouthnum and daynum_flow each have a like-named limit field further down;
	 * the class never compares them.
	 */
	private int daynum;

	private int weeknum;

	/**
	 * The field and getter keep the spelling mouthnum, so anything that fills this field by name
	 * has to use that exact spelling.
	 */
	private int mouthnum;

	private int daynum_flow;

	private int limit_day;

	private int limit_week;

	private int limit_month;

	private int limit_day_flow;

	/**
	 * accstatus and status are separate int fields, and setting one leaves the other unchanged.
	 */
	private int accstatus;

	/**
	 * paytype, bindid, devicetype, specialtype, plat, backtype and tmallplat are raw ints with no
	 * label mapping here, unlike getTypeString in MoneyHistoryData.
	 */
	private int paytype;

	private int bindid;

	private int devicetype;

	/**
	 * freezereason, refusereason and reason are independent strings and stay null until set.
	 */
	private String freezereason;

	private String refusereason;

	private int specialtype;

	private int plat;

	private int backtype;

	private int tmallplat;

	private String reason;

	/**
	 * tbuser is a free string; nothing here checks its format.
	 */
	private String tbuser;

	/**
	 * price_min and price_max are whole-number ints, and the class does not check that price_min
	 * is at most price_max.
	 */
	private int price_min;

	private int price_max;
	
	private int status;
	

}
