/*
 * Holds the logged-in user's id, token, level, profile strings, ID-card picture, rate and review
 * state, and turns the review state into a display label through a static lookup that the instance
 * method reuses.
 */
package com.velvivan.hzm.data;

/**
 * The logged-in user. istatus is the ID-card review state: 0 not submitted, 1 under review,
 * 2 rejected, 3 approved.
 */
public class UserData {
    private int userid;
    private String token;
    private int ulevel;
    private String username;
    private String avatar;
    private String qq;
    private String cname;
    private String idcardpic;
    private int istatus;
    /**
     * Kept as a String, so no number parsing or range check happens here.
     */
    private String rate;

    /**
     * Static so a code can be labelled without a UserData instance; any value outside 0 to 3, such
     * as -1 or 4, falls to the default and yields an empty string.
     */
    public static String getIstatusString(int istatus) {
        switch (istatus) {
            case 0: return "未提交";
            case 1: return "审核中";
            case 2: return "审核不通过";
            case 3: return "审核通过";
            default: return "";
        }
    }

    public String getIstatusString() {
        // Uses the current istatus, so a new object, whose istatus defaults to 0, gets the
        // not-submitted label.
        return getIstatusString(istatus);
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUlevel() {
        return ulevel;
    }

    public void setUlevel(int ulevel) {
        this.ulevel = ulevel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getIdcardpic() {
        return idcardpic;
    }

    public void setIdcardpic(String idcardpic) {
        this.idcardpic = idcardpic;
    }

    public int getIstatus() {
        return istatus;
    }

    public void setIstatus(int istatus) {
        this.istatus = istatus;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
