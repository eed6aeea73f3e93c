/*
 * Plain holder for one bound account record: an id, a platform code, an account name and a set of
 * counters, each paired with a limit field of the same name prefixed by limit_. It only stores
 * values through getters and setters and never compares a counter with its limit.
 */
package com.velvivan.hzm.data;

public class BindBuyerAccData {
    /**
     * Counters and limits are int, so a field that is never set reads as 0 rather than null, and a
     * limit of 0 cannot be told apart from a missing limit here.
     */
    private int daynum;
    private int limit_daynum;
    private int daynum_flow;
    private int limit_daynum_flow;
    /**
     * The only reference field; it stays null until setTbuser is called.
     */
    private String tbuser;
    private int plat;
    private int id;
    private int weeknum;
    private int monthnum;
    private int limit_weeknum;
    private int limit_monthnum;

    public int getWeeknum() {
        return weeknum;
    }

    public void setWeeknum(int weeknum) {
        this.weeknum = weeknum;
    }

    public int getMonthnum() {
        return monthnum;
    }

    public void setMonthnum(int monthnum) {
        this.monthnum = monthnum;
    }

    public int getLimit_weeknum() {
        return limit_weeknum;
    }

    public void setLimit_weeknum(int limit_weeknum) {
        this.limit_weeknum = limit_weeknum;
    }

    public int getLimit_monthnum() {
        return limit_monthnum;
    }

    public void setLimit_monthnum(int limit_monthnum) {
        this.limit_monthnum = limit_monthnum;
    }

    public int getDaynum_flow() {
        return daynum_flow;
    }

    public void setDaynum_flow(int daynum_flow) {
        this.daynum_flow = daynum_flow;
    }

    public String getTbuser() {
        return tbuser;
    }

    public void setTbuser(String tbuser) {
        this.tbuser = tbuser;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public int getLimit_daynum_flow() {
        return limit_daynum_flow;
    }

    public void setLimit_daynum_flow(int limit_daynum_flow) {
        this.limit_daynum_flow = limit_daynum_flow;
    }

    public int getLimit_daynum() {
        return limit_daynum;
    }

    public void setLimit_daynum(int limit_daynum) {
        this.limit_daynum = limit_daynum;
    }

    public int getDaynum() {
        return daynum;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }
}
