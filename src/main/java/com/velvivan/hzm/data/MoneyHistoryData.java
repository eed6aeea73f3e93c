/*
 * Describes one money record with an id, remark, time string, amount, remaining balance and an
 * integer type. Only getTypeString adds behaviour, turning the type code into a display label;
 * everything else is plain get and set.
 */
package com.velvivan.hzm.data;

public class MoneyHistoryData extends BaseData {
	private int id;
	private String remark;
	private String itime;
	/**
	 * money and restmoney are doubles, so sums built from them can carry binary rounding error.
	 */
	private double money;
	private double restmoney;
	private int type;

	/**
	 * Maps the type code to a fixed label: 0 system reissue or deduction, 1 task commission gained
	 * or deducted, 2 withdrawal, 3 top-up, 4 invitation reward. Any other value, negatives
	 * included, falls to the last branch; for example type 7 returns 其它.
	 */
	public String getTypeString() {
		if (type == 0)
			return "系统补发/扣除";
		else if (type == 1)
			return "任务获得/扣除佣金";
		else if (type == 2)
			return "提现";
		else if (type == 3)
			return "充值";
		else if (type == 4)
			return "邀请奖励";
		else
			return "其它";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getItime() {
		return itime;
	}

	public void setItime(String itime) {
		this.itime = itime;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getRestmoney() {
		return restmoney;
	}

	public void setRestmoney(double restmoney) {
		this.restmoney = restmoney;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
