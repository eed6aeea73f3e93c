/*
 * Holds one buyer profile: identity, contact and address strings, plus several integer status
 * codes. Besides plain getters and setters, three methods turn status codes into display text.
 * getStatusString and getPickStatusString both read status and differ only in the label for 2,
 * while getJdBTStatusString reads hb_status. None of the mapping methods change state, so they can
 * be called in any order after the setters.
 */
package com.velvivan.hzm.data;

public class BuyerData extends BaseData {
    private int id;
    private int userid;
    private String tbuser;
    private String cname;
    private String province;
    private String city;
    private String county;
    private String address;
    private String tel;
    private String receivename;
    private String tbcategory;
    private String tbhisorderid;
    private String audit_img;
    /**
     * Like every int field here, these default to 0 when unset, so an absent level, age or sex
     * reads as 0.
     */
    private int tblevel;
    private int daynum;
    /**
     * Spelled mouthnum, with accessors getMouthnum and setMouthnum; renaming the field without its
     * accessors breaks the callers that use those names.
     */
    private int mouthnum;
    private int weeknum;
    /**
     * Read by getStatusString and getPickStatusString; an unset value stays 0, which both show as
     * 审核中 (under review), so a record with no status looks pending.
     */
    private int status;
    private int age;
    private int type;
    private int level_status;
    private int recaddr_status;
    private String reason;
    private String recaddr_reason;
    /**
     * Kept as a raw string with no parsing or check against age.
     */
    private String birthday;
    /**
     * Read by getJdBTStatusString; its default of 0 maps to the same unverified label as code 2.
     */
    private int hb_status;
    private String taojinqi_val;
    private String taojinqi_img;
    private int sex;
    private String sort;
    private int getstatus;

    public String getTbcategory() {
        return tbcategory;
    }

    public void setTbcategory(String tbcategory) {
        this.tbcategory = tbcategory;
    }

    public String getTbhisorderid() {
        return tbhisorderid;
    }

    public void setTbhisorderid(String tbhisorderid) {
        this.tbhisorderid = tbhisorderid;
    }

    public int getRecaddr_status() {
        return recaddr_status;
    }

    public void setRecaddr_status(int recaddr_status) {
        this.recaddr_status = recaddr_status;
    }

    public int getLevel_status() {
        return level_status;
    }

    public void setLevel_status(int level_status) {
        this.level_status = level_status;
    }

    public String getReceivename() {
        return receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getTblevel() {
        return tblevel;
    }

    public void setTblevel(int tblevel) {
        this.tblevel = tblevel;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHb_status() {
        return hb_status;
    }

    public void setHb_status(int hb_status) {
        this.hb_status = hb_status;
    }

    public String getTaojinqi_val() {
        return taojinqi_val;
    }

    public void setTaojinqi_val(String taojinqi_val) {
        this.taojinqi_val = taojinqi_val;
    }

    public String getTaojinqi_img() {
        return taojinqi_img;
    }

    public void setTaojinqi_img(String taojinqi_img) {
        this.taojinqi_img = taojinqi_img;
    }

    public String getAudit_img() {
        return audit_img;
    }

    public void setAudit_img(String audit_img) {
        this.audit_img = audit_img;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getGetstatus() {
        return getstatus;
    }

    public void setGetstatus(int getstatus) {
        this.getstatus = getstatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps 0 to 审核中 (under review), 1 to 审核通过 (approved), 2 to 点击修改 (click to modify), 3 to 已冻结
     * (frozen), and anything else to 未知 (unknown). Example: status 5 fails every test and returns
     * 未知.
     */
    public String getStatusString() {
        return status == 0 ? "审核中" : (status == 1 ? "审核通过" : (status == 2 ? "点击修改" : status == 3 ? "已冻结" : "未知"));
    }

    /**
     * The tests run in order. 0 and 2 both give the real-name-unverified label, 1 gives 审核中, 3 and
     * 4 give the two verified labels, and 33 gives 白条审核中. Every other value, negatives included,
     * gives 获取信息失败 (failed to get information). Example: hb_status 5 fails all six tests and
     * returns that failure text.
     */
    public String getJdBTStatusString() {
        return hb_status == 0 ? "实名未认证/白条未开通"
                : hb_status == 1 ? "审核中"
                : hb_status == 2 ? "实名未认证/白条未开通"
                : hb_status == 3 ? "实名已认证/白条未开通"
                : hb_status == 4 ? "实名已认证/白条已开通"
                : hb_status == 33 ? "白条审核中" : "获取信息失败";
    }
    /**
     * Same mapping as getStatusString, except that 2 reads 审核未通过 (review rejected) instead of the
     * edit prompt; a change to one method does not carry over to the other.
     */
    public String getPickStatusString() {
        return status == 0 ? "审核中" : (status == 1 ? "审核通过" : (status == 2 ? "审核未通过" : status == 3 ? "已冻结" : "未知"));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getTbuser() {
        return tbuser;
    }

    public void setTbuser(String tbuser) {
        this.tbuser = tbuser;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getDaynum() {
        return daynum;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public int getMouthnum() {
        return mouthnum;
    }

    public void setMouthnum(int mouthnum) {
        this.mouthnum = mouthnum;
    }

    public int getType() {
        return type;
    }

    /**
     * The parameter is named plat, but its value goes into type, and getType returns it unchanged.
     */
    public void setType(int plat) {
        this.type = plat;
    }

    public int getWeeknum() {
        return weeknum;
    }

    public void setWeeknum(int weeknum) {
        this.weeknum = weeknum;
    }

    public String getRecaddr_reason() {
        return recaddr_reason;
    }

    public void setRecaddr_reason(String recaddr_reason) {
        this.recaddr_reason = recaddr_reason;
    }
}
