/*
 * Plain data record on top of BaseData with a last user's name and id, a trade level, a count for
 * today and a money amount, each exposed through an unchecked getter and setter.
 */
package com.velvivan.hzm.data;

public class TopThreeData extends BaseData {

    private String lastusername;
    private int trade_level;
    private int todaycount;
    private int lastuserid;
    /**
     * Held as a double, so amounts are binary floating point and may not be exact; it reads 0.0
     * until set.
     */
    private double money;

    public String getLastusername() {
        return lastusername;
    }

    public void setLastusername(String lastusername) {
        this.lastusername = lastusername;
    }

    public int getTrade_level() {
        return trade_level;
    }

    public void setTrade_level(int trade_level) {
        this.trade_level = trade_level;
    }

    public int getTodaycount() {
        return todaycount;
    }

    public void setTodaycount(int todaycount) {
        this.todaycount = todaycount;
    }

    public int getLastuserid() {
        return lastuserid;
    }

    public void setLastuserid(int lastuserid) {
        this.lastuserid = lastuserid;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
