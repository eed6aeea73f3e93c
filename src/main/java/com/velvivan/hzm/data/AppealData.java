/*
 * A bean for one appeal, with timestamps, messages, people involved and a raw status code.
 * getViewStatus derives the display stage from which timestamps are present and the raw status.
 * getStatusString turns the raw status into a label. All setters simply store their value.
 */
package com.velvivan.hzm.data;

public class AppealData extends BaseData{

    /**
     * 申诉显示状态
     */
    public static final int BEGIN_STATUS = 1;
    /**
     * These constants are the results of getViewStatus, not raw status codes; raw status 2 yields
     * DOWN_STATUS (4).
     */
    public static final int DISCUSS_STATUS = 2;
    public static final int ADMIN_STATUS = 3;
    public static final int DOWN_STATUS = 4;
    public static final int CANCEL_STATUS = 5;

    /**
     * id
     */
    private int id;

    /**
     * Whether this and the other time strings are null drives getViewStatus, so null here means
     * that step has not happened.
     */
    private String betime;

    /**
     * 申诉类型
     */
    private String appealtype;

    /**
     * 平台消息
     */
    private String adminmessage;

    private String canceltime;

    private String accepttime;

    /**
     * 商家消息
     */
    private String bemessage;

    private String adminmsgtime;


    /**
     * 申诉原因
     */
    private String appealreason;

    /**
     * 申诉截图
     */
    private String appealimg;

    /**
     * 申诉状态
     */
    private int status;
    private int userid;
    private String username;
    private String acceptuserid;
    private int beuserid;
    private int bid;
    private String mobile;
    private String itime;

    public String getBetime() {
        return betime;
    }

    public void setBetime(String betime) {
        this.betime = betime;
    }

    public String getAdminmsgtime() {
        return adminmsgtime;
    }

    public void setAdminmsgtime(String adminmsgtime) {
        this.adminmsgtime = adminmsgtime;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getCanceltime() {
        return canceltime;
    }

    public void setCanceltime(String canceltime) {
        this.canceltime = canceltime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppealtype() {
        return appealtype;
    }

    public void setAppealtype(String appealtype) {
        this.appealtype = appealtype;
    }

    public String getAdminmessage() {
        return adminmessage;
    }

    public void setAdminmessage(String adminmessage) {
        this.adminmessage = adminmessage;
    }

    public String getBemessage() {
        return bemessage;
    }

    public void setBemessage(String bemessage) {
        this.bemessage = bemessage;
    }

    public String getAppealreason() {
        return appealreason;
    }

    public void setAppealreason(String appealreason) {
        this.appealreason = appealreason;
    }

    public String getAppealimg() {
        return appealimg;
    }

    public void setAppealimg(String appealimg) {
        this.appealimg = appealimg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Checks run in a fixed order and the first match wins: a cancel time gives CANCEL_STATUS,
     * then raw status 2 gives DOWN_STATUS, then an admin message time gives ADMIN_STATUS, then
     * betime gives DISCUSS_STATUS, and otherwise BEGIN_STATUS. For example, status 2 with
     * adminmsgtime set returns 4, while status 3 with adminmsgtime set returns 3.
     */
    public int getViewStatus(){
        return canceltime!=null?CANCEL_STATUS:status==2?DOWN_STATUS:adminmsgtime!=null?ADMIN_STATUS:betime!=null?DISCUSS_STATUS:BEGIN_STATUS;
    }

    /**
     * Raw codes 0 and 1 give the in-progress label and 2 and 3 give the completed label; any other
     * code falls through to an empty string.
     */
    public String getStatusString() {

        switch (status) {
            case 0:
                return "进行中";
            case 1:
                return "进行中";
            case 2:
                return "已完成";
            case 3:
                return "已完成";
        }

        return "";
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAcceptuserid() {
        return acceptuserid;
    }

    public void setAcceptuserid(String acceptuserid) {
        this.acceptuserid = acceptuserid;
    }

    public int getBeuserid() {
        return beuserid;
    }

    public void setBeuserid(int beuserid) {
        this.beuserid = beuserid;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }
}
