/*
 * Plain bean for one appeal message, holding its time, text, role, user id and cancelorder value,
 * each with a getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * One message of an appeal.
 */
public class AppealContentData {
    /**
     * itime is kept as a String; nothing here parses it into a date.
     */
    private String itime;
    private String content;
    private int role;
    private int userid;
    private int cancelorder;

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getCancelorder() {
        return cancelorder;
    }

    public void setCancelorder(int cancelorder) {
        this.cancelorder = cancelorder;
    }
}
