/*
 * Describes one conversation link between two users. It is split into s_ and r_ halves, each with
 * a user id, a status and an avatar string, plus creation time, last-message time and last
 * content. It extends BankData but overrides getId and setId with its own id field.
 */
package com.velvivan.hzm.data;

public class ConnectedUserData extends BankData {
    /**
     * Declaring id here hides any field of that name in BankData. Because getId and setId are
     * overridden, code that holds this object as a BankData still reads and writes this field.
     */
    private int id;
    /**
     * A long, unlike the int ids, so narrowing it to int drops high bits for values above
     * Integer.MAX_VALUE.
     */
    private long bid;
    private int s_userid;
    private int r_userid;
    private int s_status;
    private int r_status;
    /**
     * Times are plain strings with no parsing, so sorting by them follows their text, not real
     * time.
     */
    private String itime;
    private String lasttime;
    private String lastcontent;
    private String s_avatar;
    private String r_avatar;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public int getS_userid() {
        return s_userid;
    }

    public void setS_userid(int s_userid) {
        this.s_userid = s_userid;
    }

    public int getR_userid() {
        return r_userid;
    }

    public void setR_userid(int r_userid) {
        this.r_userid = r_userid;
    }

    public int getS_status() {
        return s_status;
    }

    public void setS_status(int s_status) {
        this.s_status = s_status;
    }

    public int getR_status() {
        return r_status;
    }

    public void setR_status(int r_status) {
        this.r_status = r_status;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getLastcontent() {
        return lastcontent;
    }

    public void setLastcontent(String lastcontent) {
        this.lastcontent = lastcontent;
    }

    public String getS_avatar() {
        return s_avatar;
    }

    public void setS_avatar(String s_avatar) {
        this.s_avatar = s_avatar;
    }

    public String getR_avatar() {
        return r_avatar;
    }

    public void setR_avatar(String r_avatar) {
        this.r_avatar = r_avatar;
    }
}
