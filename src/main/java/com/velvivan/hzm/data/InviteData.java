/*
 * Holds seven invitation statistics, all typed as Number so each may be an integer or a decimal
 * type. The class only stores and returns them.
 */
package com.velvivan.hzm.data;

public class InviteData extends BaseData {
    /**
     * Number fields start as null, not 0, so calling intValue or doubleValue on an unset one
     * throws NullPointerException. Number has no arithmetic of its own, so callers convert first;
     * for example, a Double 2.5 read through intValue gives 2.
     */
    private Number invitecount;
    private Number allinvitemoney;
    private Number activationsell;
    private Number activationbuy;
    private Number sendcount;
    private Number takecount;
    private Number myinviter;

    public Number getMyinviter() {
        return myinviter;
    }

    public void setMyinviter(Number myinviter) {
        this.myinviter = myinviter;
    }

    public Number getTakecount() {
        return takecount;
    }

    public void setTakecount(Number takecount) {
        this.takecount = takecount;
    }

    public Number getSendcount() {
        return sendcount;
    }

    public void setSendcount(Number sendcount) {
        this.sendcount = sendcount;
    }

    public Number getActivationbuy() {
        return activationbuy;
    }

    public void setActivationbuy(Number activationbuy) {
        this.activationbuy = activationbuy;
    }

    public Number getActivationsell() {
        return activationsell;
    }

    public void setActivationsell(Number activationsell) {
        this.activationsell = activationsell;
    }

    public Number getAllinvitemoney() {
        return allinvitemoney;
    }

    public void setAllinvitemoney(Number allinvitemoney) {
        this.allinvitemoney = allinvitemoney;
    }

    public Number getInvitecount() {
        return invitecount;
    }

    public void setInvitecount(Number invitecount) {
        this.invitecount = invitecount;
    }
}
