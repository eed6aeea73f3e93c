/*
 * Result wrapper pairing a nested DispatchHabitData with two integer fields, istrigger and rate.
 */
package com.velvivan.hzm.data;

public class DispatchHabitResult extends BaseResult {
    /**
     * Null until setMyhabit runs, so getMyhabit().getPaytype() throws NullPointerException on a
     * result that never received one.
     */
    private DispatchHabitData myhabit;
    private int istrigger;
    private int rate;

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public DispatchHabitData getMyhabit() {
        return myhabit;
    }

    public void setMyhabit(DispatchHabitData myhabit) {
        this.myhabit = myhabit;
    }

    public int getIstrigger() {
        return istrigger;
    }

    public void setIstrigger(int istrigger) {
        this.istrigger = istrigger;
    }
}
