/*
 * Wraps a promotion task with the istake flag and a mydata object; BaseResult supplies the common
 * response fields, and the setters store their values without checks.
 */
package com.velvivan.hzm.data;

public class AdPromoteTaskResult extends BaseResult {

    private AdPromoteTaskData data;

    private int istake;

    private AdPromoteTaskMyData mydata;

    public AdPromoteTaskMyData getMydata() {
        return mydata;
    }

    public void setMydata(AdPromoteTaskMyData mydata) {
        this.mydata = mydata;
    }

    public int getIstake() {
        return istake;
    }

    public void setIstake(int inv) {
        this.istake = inv;
    }

    public AdPromoteTaskData getData() {
        return data;
    }

    public void setData(AdPromoteTaskData res) {
        this.data = res;
    }
}
