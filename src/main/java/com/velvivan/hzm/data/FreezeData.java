/*
 * Plain bean for one freeze record, holding starttime, endtime, reason, admin and userid, each
 * with a getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * Why and how long an account is frozen.
 */
public class FreezeData {
    /**
     * Both times are Strings and nothing here parses them, so any comparison or date math needs
     * parsing by the caller.
     */
    private String starttime;
    private String endtime;
    private String reason;
    private String admin;
    private int userid;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
