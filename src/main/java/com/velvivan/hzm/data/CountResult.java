/*
 * Result carrying account totals and counters. Money, gold, today's earnings and overall figures
 * are doubles; counts of unread messages and of waiting, accepted and appealed tasks are ints.
 * Fields are declared between the accessors rather than at the top, which changes nothing because
 * none has an initializer. The class only holds values; no method derives one figure from another.
 */
package com.velvivan.hzm.data;

public class CountResult extends BaseResult {
    /**
     * Money values are double, so sums can carry binary rounding error; format them for display
     * instead of comparing them with ==.
     */
    private double money;//账户余额

    public double getGold() {
        return gold;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    private double gold;//用于存放金币数

    /**
     * Both task counts are String while the other counters are int, so callers must parse them
     * before any arithmetic and handle null or non-numeric text.
     */
    private String taskcount;
    private String taskcount_flow;

    /**
     * Integer counters default to 0, so an absent count reads the same as an explicit zero.
     */
    private int unreadnum;
    private int unreadsysnum;
    private int waittaskcount;
    private int waitflowtaskcount;
    private int msgetaskcount;
    private int waitattachcount;
    private int appealcount;

    private double todaymoney;//今日收益

    public int getUnreadnum() {
        return unreadnum;
    }

    public void setUnreadnum(int unreadnum) {
        this.unreadnum = unreadnum;
    }

    public int getUsertaskcount() {
        return usertaskcount;
    }

    public void setUsertaskcount(int usertaskcount) {
        this.usertaskcount = usertaskcount;
    }

    /**
     * Declared after its accessors; that works because a field's position in the class body does
     * not matter to methods that use it.
     */
    private int usertaskcount;//已接任务

    private double teachermoney;

    public double getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(double allmoney) {
        this.allmoney = allmoney;
    }

    public double getAllpay() {
        return allpay;
    }

    public void setAllpay(double allpay) {
        this.allpay = allpay;
    }

    /**
     * Only stored; nothing here checks allmoney or allpay against money or todaymoney.
     */
    private double allmoney;

    private double allpay;

    public String getTaskcount_flow() {
        return taskcount_flow;
    }

    public void setTaskcount_flow(String taskcount_flow) {
        this.taskcount_flow = taskcount_flow;
    }

    public double getTeachermoney() {
        return teachermoney;
    }

    public void setTeachermoney(double teachermoney) {
        this.teachermoney = teachermoney;
    }

    public int getUnreadsysnum() {
        return unreadsysnum;
    }

    public void setUnreadsysnum(int unreadsysnum) {
        this.unreadsysnum = unreadsysnum;
    }

    public int getWaitattachcount() {
        return waitattachcount;
    }

    public void setWaitattachcount(int waitattachcount) {
        this.waitattachcount = waitattachcount;
    }

    public int getWaitflowtaskcount() {
        return waitflowtaskcount;
    }

    public void setWaitflowtaskcount(int waitflowtaskcount) {
        this.waitflowtaskcount = waitflowtaskcount;
    }

    public double getTodaymoney() {
        return todaymoney;
    }

    public void setTodaymoney(double todaymoney) {
        this.todaymoney = todaymoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTaskcount() {
        return taskcount;
    }

    public void setTaskcount(String taskcount) {
        this.taskcount = taskcount;
    }

    public int getWaittaskcount() {
        return waittaskcount;
    }

    public void setWaittaskcount(int waittaskcount) {
        this.waittaskcount = waittaskcount;
    }

    public int getMsgetaskcount() {
        return msgetaskcount;
    }

    public void setMsgetaskcount(int msgetaskcount) {
        this.msgetaskcount = msgetaskcount;
    }

    public int getAppealcount() {
        return appealcount;
    }

    public void setAppealcount(int appealcount) {
        this.appealcount = appealcount;
    }
}
