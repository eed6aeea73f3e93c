/*
 * Keeps five separate integer counters numbered 1 to 5 on top of BaseResult, each with its own
 * getter and setter and each starting at 0. There is no method that sums them or looks them up by
 * number.
 */
package com.velvivan.hzm.data;

public class OrderBuyListNumResult extends BaseResult {

	public int getTasktypecount_1() {
		return tasktypecount_1;
	}

	public void setTasktypecount_1(int tasktypecount_1) {
		this.tasktypecount_1 = tasktypecount_1;
	}

	public int getTasktypecount_2() {
		return tasktypecount_2;
	}

	public void setTasktypecount_2(int tasktypecount_2) {
		this.tasktypecount_2 = tasktypecount_2;
	}

	public int getTasktypecount_3() {
		return tasktypecount_3;
	}

	public void setTasktypecount_3(int tasktypecount_3) {
		this.tasktypecount_3 = tasktypecount_3;
	}

	public int getTasktypecount_4() {
		return tasktypecount_4;
	}

	public void setTasktypecount_4(int tasktypecount_4) {
		this.tasktypecount_4 = tasktypecount_4;
	}

	public int getTasktypecount_5() {
		return tasktypecount_5;
	}

	public void setTasktypecount_5(int tasktypecount_5) {
		this.tasktypecount_5 = tasktypecount_5;
	}

	/**
	 * Five named fields rather than an array: adding another counter means a new field plus its
	 * accessor pair, and callers must pick the getter by name.
	 */
	private int tasktypecount_1;
	private int tasktypecount_2;
	private int tasktypecount_3;
	private int tasktypecount_4;
	private int tasktypecount_5;

}
