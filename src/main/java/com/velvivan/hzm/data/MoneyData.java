/*
 * Serializable bean for one selectable amount, holding tradeid, tradename and price.
 * ChooseMoneyAdapter shows it as one picker row.
 */
package com.velvivan.hzm.data;

import java.io.Serializable;

/**
 * One amount the user can pick.
 */
public class MoneyData implements Serializable {
    private int tradeid;
    private String tradename;
    /**
     * price is a double, so the picker passes it through Util.doubleTrans before showing it.
     */
    private double price;

    public int getTradeid() {
        return tradeid;
    }

    public void setTradeid(int tradeid) {
        this.tradeid = tradeid;
    }

    public String getTradename() {
        return tradename;
    }

    public void setTradename(String tradename) {
        this.tradename = tradename;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
