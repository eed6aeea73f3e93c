/*
 * Pairs a user name with a money amount, both held as strings, so the amount is never parsed,
 * summed or range-checked here.
 */
package com.velvivan.hzm.data;

/**
 * One row of the check-in leaderboard.
 */
public class TopTenData {
    private String money;
    private String username;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
