package com.velvivan.hzm.data;

/**
 * Reply of the daily check-in; money is the prize won.
 */
public class SignInResult extends BaseResult {
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
