/*
 * Carries one paid task's user id, platform code, isflow flag, tag and price as mutable fields
 * with plain accessors and no validation.
 */
package com.velvivan.hzm.data;

/**
 * A recently paid task shown in the bubbles.
 */
public class SuccessSendData {
    private int userid;
    private int plat;
    private int isflow;
    private String tag;
    /**
     * A boxed Double, so unlike the int fields it stays null until set, and unboxing a null
     * getPrice result would throw.
     */
    private Double price;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public int getIsflow() {
        return isflow;
    }

    public void setIsflow(int isflow) {
        this.isflow = isflow;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
