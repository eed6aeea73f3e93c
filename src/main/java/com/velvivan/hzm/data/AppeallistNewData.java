/*
 * A bean for one row of the appeal list: order, people, appeal text and image, raw status, and
 * cancel participants. getStatusString maps the raw status to a label using the STATUS_* codes.
 * Field declarations are mixed in among the accessors; in Java their position does not change
 * behaviour. Setters store their values unchecked, and reference fields stay null until they are
 * set.
 */
package com.velvivan.hzm.data;

public class AppeallistNewData extends BaseData{

    /**
     * The codes match the cases of getStatusString: UNAPPLYED (0) and APPLYED (1) both read as in
     * progress, while OVER (2) and CANCEL (3) both read as finished.
     */
    public final static int STATUS_UNAPPLYED= 0;
    public final static int STATUS_APPLYED = 1;
    public final static int STATUS_OVER = 2;
    public final static int STATUS_CANCEL = 3;

    /**
     * The is_* values are plain ints, so they hold any number, not just 0 and 1.
     */
    private int is_refundtype;

    public int getIs_refundtype() {
        return is_refundtype;
    }

    public void setIs_refundtype(int is_refundtype) {
        this.is_refundtype = is_refundtype;
    }

    public int getIs_limit_back() {
        return is_limit_back;
    }

    public void setIs_limit_back(int is_limit_back) {
        this.is_limit_back = is_limit_back;
    }

    private int is_limit_back;

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    private int task_type;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String qq;
    private String mobile;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    private String pic;

    public long getOrderid() {
        return orderid;
    }

    public void setOrderid(long orderid) {
        this.orderid = orderid;
    }

    /**
     * orderid is a long and can hold values beyond int range, unlike the int user ids next to it.
     */
    private long orderid;
    private int userid;
    private int beuserid;
    private String appealtype;
    /**
     * A single string holds the appeal image rather than a list.
     */
    private String appealimg;
    private String appealreason;
    private int status;
    private String itime;
    private int platjoin;
    private int userback;
    private int beuserback;
    private String admin;
    private String octime;

    /**
     * cancelorder and the two cancel user ids that follow are stored separately from status, so a
     * change to one does not update the others.
     */
    private int cancelorder;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getBeuserid() {
        return beuserid;
    }

    public void setBeuserid(int beuserid) {
        this.beuserid = beuserid;
    }

    public String getAppealtype() {
        return appealtype;
    }

    public void setAppealtype(String appealtype) {
        this.appealtype = appealtype;
    }

    public String getAppealimg() {
        return appealimg;
    }

    public void setAppealimg(String appealimg) {
        this.appealimg = appealimg;
    }

    public String getAppealreason() {
        return appealreason;
    }

    public void setAppealreason(String appealreason) {
        this.appealreason = appealreason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public int getPlatjoin() {
        return platjoin;
    }

    public void setPlatjoin(int platjoin) {
        this.platjoin = platjoin;
    }

    public int getUserback() {
        return userback;
    }

    public void setUserback(int userback) {
        this.userback = userback;
    }

    public int getBeuserback() {
        return beuserback;
    }

    public void setBeuserback(int beuserback) {
        this.beuserback = beuserback;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getOctime() {
        return octime;
    }

    public void setOctime(String octime) {
        this.octime = octime;
    }

    /**
     * Codes outside 0 to 3 return an empty string, so callers get a blank label rather than an
     * exception; for example, status 1 gives the in-progress label and status 3 gives the finished
     * label.
     */
    public String getStatusString() {

        switch (status) {
            case 0:
                return "进行中";
            case 1:
                return "进行中";
            case 2:
                return "已完结";
            case 3:
                return "已完结";
        }

        return "";
    }

    public int getCancelorder() {
        return cancelorder;
    }
    public void setCancelorder(int cancelorder) {
        this.cancelorder = cancelorder;
    }

    /**
     * Declared after the accessors that follow cancelorder; it defaults to 0 until it is set.
     */
    private int applycanceluser;

    public int getApplycanceluser() {
        return applycanceluser;
    }

    public void setApplycanceluser(int applycanceluser) {
        this.applycanceluser = applycanceluser;
    }

    public int getAcceptcanceluser() {
        return acceptcanceluser;
    }

    public void setAcceptcanceluser(int acceptcanceluser) {
        this.acceptcanceluser = acceptcanceluser;
    }

    private int acceptcanceluser;
}
