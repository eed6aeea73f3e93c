/*
 * Adds sign-in figures to BaseResult: a top-three list, a top-ten list, a count, a sign-in amount
 * and a money amount. The lists stay null and the numbers stay zero until their setters run.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class SignInAwardResult extends BaseResult {

	public List<TopThreeData> getTodaysingintop3() {
		return todaysingintop3;
	}

	public void setTodaysingintop3(List<TopThreeData> todaysingintop3) {
		this.todaysingintop3 = todaysingintop3;
	}

	public int getSignincount() {
		return signincount;
	}

	public void setSignincount(int signincount) {
		this.signincount = signincount;
	}

	public double getSigninmoney() {
		return signinmoney;
	}

	public void setSigninmoney(double signinmoney) {
		this.signinmoney = signinmoney;
	}

	/**
	 * The money getter and setter are split apart by the top-ten accessors; both still work on the
	 * single money field.
	 */
	public double getMoney() {
		return money;
	}

	public List<TopTenData> getSingintoplist() {
		return singintoplist;
	}

	public void setSingintoplist(List<TopTenData> singintoplist) {
		this.singintoplist = singintoplist;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	/**
	 * The two lists are package-private, so classes in this package can reach them without the
	 * accessors.
	 */
	List<TopThreeData> todaysingintop3;
	List<TopTenData> singintoplist;
	private int signincount;
	/**
	 * signinmoney and money are doubles, while signincount is an int.
	 */
	private double signinmoney;
	private double money;

}
