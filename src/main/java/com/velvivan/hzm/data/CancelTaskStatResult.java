/*
 * Result wrapper adding two integer counters, sysfree and todaycancel, to BaseResult; both read 0
 * when never set, and nothing links one to the other.
 */
package com.velvivan.hzm.data;

public class CancelTaskStatResult extends BaseResult {
    private int sysfree;
    private int todaycancel;

    public int getSysfree() {
        return sysfree;
    }

    public void setSysfree(int sysfree) {
        this.sysfree = sysfree;
    }

    public int getTodaycancel() {
        return todaycancel;
    }

    public void setTodaycancel(int todaycancel) {
        this.todaycancel = todaycancel;
    }
}
