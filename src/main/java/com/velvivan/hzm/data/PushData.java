/*
 * Plain bean for one pushed task, holding id, task_type, price, usergetcommission, expiressecond,
 * is_refundtype and is_limit_back, each with a getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * A task dispatched to the user by push.
 */
public class PushData {
    /**
     * id is a long, so storing it in an int can overflow.
     */
    private long id;
    private int task_type;
    /**
     * price and usergetcommission are Strings while the other values are ints or a long, so these
     * money values need parsing before any arithmetic.
     */
    private String price;
    private String usergetcommission;
    private int expiressecond;
    private int is_refundtype;
    private int is_limit_back;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUsergetcommission() {
        return usergetcommission;
    }

    public void setUsergetcommission(String usergetcommission) {
        this.usergetcommission = usergetcommission;
    }

    public int getExpiressecond() {
        return expiressecond;
    }

    public void setExpiressecond(int expiressecond) {
        this.expiressecond = expiressecond;
    }

    public int getIs_refundtype() {
        return is_refundtype;
    }

    public void setIs_refundtype(int is_refundtype) {
        this.is_refundtype = is_refundtype;
    }

    public int getIs_limit_back() {
        return is_limit_back;
    }

    public void setIs_limit_back(int is_limit_back) {
        this.is_limit_back = is_limit_back;
    }
}
