/*
 * Gathers the parts of one order into a single result on top of BaseResult: a keyword record, a
 * list of AddData, two TaskData records, one TuwenData, one WenziData and a list of SkuData. Each
 * part is set and read on its own, and none is derived from another.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class OrderbuyInfoResult extends BaseResult {

	public KeywordData getOrderbuy_keyword() {
		return orderbuy_keyword;
	}

	public void setOrderbuy_keyword(KeywordData orderbuy_keyword) {
		this.orderbuy_keyword = orderbuy_keyword;
	}

	public List<AddData> getOrderselllist_com() {
		return orderselllist_com;
	}

	public void setOrderselllist_com(List<AddData> orderselllist_com) {
		this.orderselllist_com = orderselllist_com;
	}

	public TaskData getOrderbuy() {
		return orderbuy;
	}

	public void setOrderbuy(TaskData orderbuy) {
		this.orderbuy = orderbuy;
	}

	public TuwenData getOrderselllist_tw() {
		return orderselllist_tw;
	}

	public void setOrderselllist_tw(TuwenData orderselllist_tw) {
		this.orderselllist_tw = orderselllist_tw;
	}

	public WenziData getOrderselllist_wz() {
		return orderselllist_wz;
	}

	public void setOrderselllist_wz(WenziData orderselllist_wz) {
		this.orderselllist_wz = orderselllist_wz;
	}

	public TaskData getOrdersellinfo() {
		return ordersellinfo;
	}

	public void setOrdersellinfo(TaskData ordersellinfo) {
		this.ordersellinfo = ordersellinfo;
	}

	public List<SkuData> getSku() {
		return sku;
	}

	public void setSku(List<SkuData> sku) {
		this.sku = sku;
	}

	/**
	 * All fields are null until set, so callers must check each part before use.
	 */
	private KeywordData orderbuy_keyword;

	private List<AddData> orderselllist_com;

	/**
	 * orderbuy and ordersellinfo share the TaskData type; mixing up their setters would not be
	 * caught at compile time.
	 */
	private TaskData orderbuy;

	/**
	 * Despite the list in their names, orderselllist_tw and orderselllist_wz each hold one object,
	 * while orderselllist_com is a real List.
	 */
	private TuwenData orderselllist_tw;

	private WenziData orderselllist_wz;

	private TaskData ordersellinfo;

	private List<SkuData> sku;

}
