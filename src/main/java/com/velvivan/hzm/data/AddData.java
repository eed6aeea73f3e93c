/*
 * Plain bean holding pic, price and buynum, each with a getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * Companion goods of a task.
 */
public class AddData {
    private String pic;
    /**
     * price is a String here, not a number, so any arithmetic needs parsing first.
     */
    private String price;
    private int buynum;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }
}
