/*
 * Describes one goods entry with a long id, a type, prices, sales and status figures, coupon data,
 * two link strings, a start flag and two time strings. It is a plain bean that does not extend
 * BaseData, with a getter and setter for each field and no derived values or checks.
 */
package com.velvivan.hzm.data;

public class TaoGoodsData {

	public int getIsstart() {
		return isstart;
	}

	public void setIsstart(int isstart) {
		this.isstart = isstart;
	}

	public int getG_coupon() {
		return g_coupon;
	}

	public void setG_coupon(int g_coupon) {
		this.g_coupon = g_coupon;
	}

	public String getG_coupon_geturl() {
		return g_coupon_geturl;
	}

	public void setG_coupon_geturl(String g_coupon_geturl) {
		this.g_coupon_geturl = g_coupon_geturl;
	}

	public String getG_img() {
		return g_img;
	}

	public void setG_img(String g_img) {
		this.g_img = g_img;
	}

	public String getG_name() {
		return g_name;
	}

	public void setG_name(String g_name) {
		this.g_name = g_name;
	}

	public double getG_online_price() {
		return g_online_price;
	}

	public void setG_online_price(double g_online_price) {
		this.g_online_price = g_online_price;
	}

	public double getG_price() {
		return g_price;
	}

	public void setG_price(double g_price) {
		this.g_price = g_price;
	}

	public int getG_sales_num() {
		return g_sales_num;
	}

	public void setG_sales_num(int g_sales_num) {
		this.g_sales_num = g_sales_num;
	}

	public int getG_status() {
		return g_status;
	}

	public void setG_status(int g_status) {
		this.g_status = g_status;
	}

	public String getG_tb_jump_url() {
		return g_tb_jump_url;
	}

	public void setG_tb_jump_url(String g_tb_jump_url) {
		this.g_tb_jump_url = g_tb_jump_url;
	}

	public String getG_tb_url() {
		return g_tb_url;
	}

	public void setG_tb_url(String g_tb_url) {
		this.g_tb_url = g_tb_url;
	}

	public int getG_type() {
		return g_type;
	}

	public void setG_type(int g_type) {
		this.g_type = g_type;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getItime() {
		return itime;
	}

	public void setItime(String itime) {
		this.itime = itime;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

	/**
	 * id is a long, unlike the int ids in the other classes here, so copying it into an int can
	 * overflow.
	 */
	private long id;

	private int g_type;

	/**
	 * itime and uptime are raw strings; nothing here parses them or orders them.
	 */
	private String itime;

	/**
	 * g_price and g_online_price are doubles and are set independently; no difference between them
	 * is computed.
	 */
	private double g_price;

	private int g_status;

	private double g_online_price;

	private String g_name;

	private String g_img;

	/**
	 * g_tb_url and g_tb_jump_url are two separate strings; setting one does not fill the other.
	 */
	private String g_tb_url;

	private int g_sales_num;

	/**
	 * g_coupon is an int kept next to the g_coupon_geturl string, and the class does not link the
	 * two.
	 */
	private int g_coupon;

	private String g_coupon_geturl;

	private String g_tb_jump_url;

	/**
	 * isstart is an int rather than a boolean, so callers test numeric values.
	 */
	private int isstart;//是否开始

	private String uptime;

}
