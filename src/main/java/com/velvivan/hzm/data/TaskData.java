/*
 * Holds one task order record (search filters, order stage, refund, logistics, images and limit
 * flags) and turns it into Chinese display text for the UI. Status text comes from three fields
 * read together: taskstatus for the frozen check, is_refundtype for refund or normal wording, and
 * status for the PENDING_* / DONE stage. getStatusNote also passes task_type to
 * TaskDataUtil.isFlowTask to choose the flow or paid wording. The image getters split the
 * comma-separated fields itemimgs1, itemimgs2 and itemimgs3 on every call and pick one entry by
 * position. getSearchNote and getTaskDetailString build instructions from keyword, the t1–t4
 * category levels, city and the price range; the remaining members are plain accessors with no
 * required call order.
 */
package com.velvivan.hzm.data;

import android.databinding.Bindable;

import com.velvivan.hzm.utils.TaskDataUtil;

import java.io.Serializable;

public class TaskData extends BaseData implements Serializable {
    //多商品
    public static final int NOTMORECOMMODITY=0;
    /**
     * Values for ismorecommodity; getIsmorecommodityString tests the literal 1, which equals
     * MORECOMMODITY.
     */
    public static final int MORECOMMODITY=1;

    /**
     * These 0/1/2 values coincide with COMMENT_NORMAL, COMMENT_TEXT and COMMENT_TUWEN below.
     */
    public static final int NORMAL=0;
    public static final int TEXT=1;
    public static final int PHOTO=2;

    //好评
    public static final int COMMENT_NORMAL=0;
    /**
     * getTypeString compares type with the literals 1 and 2, which equal COMMENT_TEXT and
     * COMMENT_TUWEN; changing these constants alone does not change its output.
     */
    public static final int COMMENT_TEXT=1;
    public static final int COMMENT_TUWEN=2;

    //待处理
    public static final int PENDING_ACTION=0;
    //待确认打款
    public static final int PENDING_MONEY=1;
    //待发货
    public static final int PENDING_TRANS=2;
    //待评价
    public static final int PENDING_COMMENT=3;
    //待确认收货
    public static final int PENDING_CONFIRM=4;
    //待删除
    public static final int PENDING_REMOVE=25;
    //普通流量任务
    public static final int FLOW_NORMAL=3;
    //流量附加服务
    public static final int FLOW_ADDSERVICE=4;
    //已参与完成
    public static final int DONE=5;

    /**
     * FLOWONLY and FLOWADD share 3 and 4 with FLOW_NORMAL and FLOW_ADDSERVICE, and also with
     * PENDING_COMMENT and PENDING_CONFIRM, so the meaning of 3 or 4 depends on which field is
     * being compared, not on the number.
     */
    public static final int FLOWONLY=3;
    public static final int FLOWADD=4;

    public static final int CHANGE_STEP2IMG=11;
    public static final int CHANGE_STEP5IMG=13;

    //筛选
    private String keyword;
    /**
     * t1 to t4 are successive category levels; getSearchNote shows a level only when every level
     * above it is non-null, while getTstring joins whichever levels are non-null.
     */
    private String t1;
    private String t2;
    private String t3;
    private String t4;
    private String city;
    private int buynum;
    /**
     * A minprice and maxprice of 0 mean no range: both text builders print the range only if
     * either bound is above 0, and print both ends as doubles, e.g. 0 and 50 print as 0.0-50.0.
     */
    private double minprice;
    private double maxprice;
    private int istmallflow;
    private String goodsid;
    private String selltbuser;

    public String getSelltbuser() {
        return selltbuser;
    }

    public void setSelltbuser(String selltbuser) {
        this.selltbuser = selltbuser;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public int getIstmallflow() {
        return istmallflow;
    }

    public void setIstmallflow(int istmallflow) {
        this.istmallflow = istmallflow;
    }

    /**
     * flash_type is declared further down, next to the TASKTYPE_* constants; this class only
     * stores and returns it.
     */
    public int getFlash_type() {
        return flash_type;
    }

    public void setFlash_type(int flash_type) {
        this.flash_type = flash_type;
    }

    public int getIsrefund() {
        return isrefund;
    }

    public void setIsrefund(int isrefund) {
        this.isrefund = isrefund;
    }

    public String getNexttime() {
        return nexttime;
    }

    public void setNexttime(String nexttime) {
        this.nexttime = nexttime;
    }

    //闪电购
    private int flash_type;
    /**
     * Values for task_type, which getStatusNote passes to TaskDataUtil.isFlowTask. This numbering
     * is separate from the TAOBAO/JD/MGJ constants at the end of the class: JD is 10 here but 3
     * there.
     */
    public static final int TASKTYPE_TAOBAO=1;//淘宝手机任务
    public static final int TASKTYPE_PCTAOBAO=2; //电脑刷
    public static final int TASKTYPE_FLOWTAOBAO=3; //淘宝流量任务
    public static final int TASKTYPE_MEILISHUO=4; //美丽说
    public static final int TASKTYPE_PCMEILISHUO=5; //电脑美丽说
    public static final int TASKTYPE_TMALL=6; //天猫
    public static final int TASKTYPE_SPECIAL=7; //左脑 右脑
    public static final int TASKTYPE_PCFLOWTAOBAO=8; //电脑刷
    public static final int TASKTYPE_FLOWSPECIAL=9; //电脑刷左右脑
    public static final int TASKTYPE_JD=10; //京东
    public static final int TASKTYPE_MGJ=11; //  蘑菇街
    public static final int TASKTYPE_OWN=99; //自营
    public static final int TASKTYPE_FLOWOWN=88; //  自营


    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public String getT4() {
        return t4;
    }

    public void setT4(String t4) {
        this.t4 = t4;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Priority order: a frozen task (taskstatus equal to TASKSTATUS_FREEZE) hides the stage
     * entirely; otherwise is_refundtype equal to 1 selects refund wording, and any other value
     * selects normal wording. Example: status 3 gives 去退款 for a refund task and 待评价 for a normal
     * one.
     */
    public String getStatusString() {
        //任务冻结优先显示
        if (taskstatus==TASKSTATUS_FREEZE){
            return "任务已冻结";
        }
        return is_refundtype==1?getStatusRefundString():getStatusNormalString();
    }

    /**
     * Maps status 0–5 to a short label. Any other status, including PENDING_REMOVE (25), falls
     * through to 未知.
     */
    public String getStatusNormalString(){
        String str="未知";
        switch (status){
            case PENDING_ACTION:
                str="待操作";
                break;
            case PENDING_MONEY:
                str="待返款";
                break;
            case PENDING_TRANS:
                str="待发货";
                break;
            case PENDING_COMMENT:
                str="待评价";
                break;
            case PENDING_CONFIRM:
                str="待确认";
                break;
            case DONE:
                str="已完成";
                break;
        }
        return str;
    }

    /**
     * Covers the same stages as getStatusNormalString, but PENDING_MONEY reads 待确认 and
     * PENDING_COMMENT reads 去退款. This matches getStatusNoteRefund, which tells the user at that
     * stage to complete the refund.
     */
    public String getStatusRefundString(){
        String str="未知";
        switch (status){
            case PENDING_ACTION:
                str="待操作";
                break;
            case PENDING_MONEY:
                str="待确认";
                break;
            case PENDING_TRANS:
                str="待发货";
                break;
            case PENDING_COMMENT:
                str="去退款";
                break;
            case PENDING_CONFIRM:
                str="待确认";
                break;
            case DONE:
                str="已完成";
                break;
        }
        return str;
    }

    /**
     * Secondary hint keyed only on status. Unlike getStatusString it ignores taskstatus and
     * is_refundtype, so a frozen or refund task still gets the normal-flow hint.
     */
    public String getStatusTip(){
        String str="未知";
        switch (status){
            case PENDING_ACTION:
                str="请尽快操作";
                break;
            case PENDING_MONEY:
                str="请等待商家返款";
                break;
            case PENDING_TRANS:
                str="请等待商家发货";
                break;
            case PENDING_COMMENT:
                str="快递中";
                break;
            case PENDING_CONFIRM:
                str="请等待商家确认";
                break;
            case DONE:
                str="已结束";
                break;
        }
        return str;
    }

    /**
     * status holds one of the PENDING_* or DONE stage values. Nothing checks the value here, so an
     * unknown value shows as 未知 in the label methods and as empty text in the note methods.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    //订单状态
    private int status;

    /**
     * Returns a String typed as Object. Checks run in order: frozen first, with freezereason
     * appended after the fixed message (a null reason is appended as the text null); then refund
     * tasks; then flow versus paid wording chosen by task_type.
     */
    public Object getStatusNote() {
        if (taskstatus==TASKSTATUS_FREEZE){
            return "此任务已被冻结无法继续操作，请通过申诉联系商家协商处理。 \n任务冻结原因:"+freezereason;
        }
        if (is_refundtype==1){
            return getStatusNoteRefund();
        }
        // Only the PENDING_MONEY text differs between the flow and paid variants.
        return TaskDataUtil.isFlowTask(task_type)?getStatusFlowNormal():getStatusPayNormal();
    }

    /**
     * An unknown status gives an empty string here, whereas the label methods give 未知.
     */
    public Object getStatusPayNormal(){
        String str="";
        switch (status){
            case PENDING_ACTION:
                str="请按要求完成任务";
                break;
            case PENDING_MONEY:
                str="平台规定商家48小时内返款，请耐心等待";
                break;
            case PENDING_TRANS:
                str="请等待商家发货，一般会在一个工作日内发出";
                break;
            case PENDING_COMMENT:
                // backmoneymode 1 together with isrefund 0 adds the note that the platform refund
                // is in progress; any other combination shows only the logistics reminder.
                // getStatusFlowNormal repeats the same test.
                if (backmoneymode==1&&isrefund==0){
                    str="及时查看物流状态，等变为已签收时再确认收货,平台返款中";
                }else {
                    str="及时查看物流状态，等变为已签收时再确认收货";
                }
                break;
            case PENDING_CONFIRM:
                str="请等待商家确认，一般会在一个工作日内完成";
                break;
            case DONE:
                str="任务已完成";
                break;
        }
        return str;
    }
    /**
     * Identical to getStatusPayNormal except for the PENDING_MONEY wording, so edits to the shared
     * cases need to be made in both methods.
     */
    public Object getStatusFlowNormal(){
        String str="";
        switch (status){
            case PENDING_ACTION:
                str="请按要求完成任务";
                break;
            case PENDING_MONEY:
                str="请耐心等待商家返款,商家会在48小时内返款";
                break;
            case PENDING_TRANS:
                str="请等待商家发货，一般会在一个工作日内发出";
                break;
            case PENDING_COMMENT:
                if (backmoneymode==1&&isrefund==0){
                    str="及时查看物流状态，等变为已签收时再确认收货,平台返款中";
                }else {
                    str="及时查看物流状态，等变为已签收时再确认收货";
                }
                break;
            case PENDING_CONFIRM:
                str="请等待商家确认，一般会在一个工作日内完成";
                break;
            case DONE:
                str="任务已完成";
                break;
        }
        return str;
    }

    /**
     * Has no PENDING_TRANS case, so a refund task in status 2 gets an empty note while
     * getStatusRefundString still labels it 待发货.
     */
    public Object getStatusNoteRefund(){
        String str="";
        switch (status){
            case PENDING_ACTION:
                str="请按要求完成任务";
                break;
            case PENDING_MONEY:
                str="请耐心等待商家确认,商家会在规定时间内确认";
                break;
            case PENDING_COMMENT:
                str="请按照商家要求完成退款";
                break;
            case PENDING_CONFIRM:
                str="请等待商家确认，一般会在一个工作日内完成";
                break;
            case DONE:
                str="任务已完成";
                break;
        }
        return str;
    }

    //商家昵称
    private String sname;
    @Bindable
    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    //订单id
    private int oid;
    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    //商家id
    private int userid;

    //客户备注截图
    private String remark_img;

    //平台id
    private int plat;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    //任务类型
    private int task_type;
    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }



    /**
     * Read through getMessageNote, which turns null into an empty string before
     * getTaskDetailString appends it.
     */
    private String message1;

    //返款用户昵称
    private String username;
    //用户级别
    private int ulevel;
    //佣金
    private double usergetcommission;

    //商家备注
    private String remark;
    //价格
    private double price;


    //所需淘宝账号
    private String tbuser;

    private double tbprice;

    //最低要求信誉
    private int buylevellimit;
    //商家名称
    private String tbshopname;
    //选购数量
    private int allbuynum;

    //物流公司
    private String expressname;
    //物流号
    private String expressno;
    //商品图
    private String pic;
    //订单成交价
    private double allprice;


    public int getBackmoneymode() {
        return backmoneymode;
    }

    public void setBackmoneymode(int backmoneymode) {
        this.backmoneymode = backmoneymode;
    }

    /**
     * Read together with isrefund to decide the extra refund-in-progress text in the
     * PENDING_COMMENT notes; only the value 1 is tested.
     */
    private int backmoneymode;


    /**
     * Timestamps are kept as the strings received; nothing in this class parses or compares them.
     */
    private String paytime;
    private String refundtime;
    private String expresstime;
    private String msgtime;
    private String endtime;
    private String itime;
    private String nexttime;





    /**
     * itemimgs1, itemimgs2 and itemimgs3 each hold comma-separated image entries, read by position
     * through getCompareImg*, getBrowserImg* and getChatImg*.
     */
    private String msgimg;
    private String itemimgs1;
    private String itemimgs2;
    private String itemimgs3;


    //领取时间
    private String gettime;
    //回款账号
    private String refundbank;
    private String refundaccount;
    private double refundmoney;
    //退款价格
    private String refundprice;
    //是否已收货
    private int isget;
    /**
     * isgetstr is stored separately from isget; setting one does not update the other.
     */
    private String isgetstr;
    //是否已申诉
    private int isappeal;

    private String expirestime;

    private double payprice;

    //返款倒计时 秒
    private int second;


    //置顶消息
    private String topmsg;
    //排序消息
    private String sortmsg;
    //位置消息
    private String position;

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getTopmsg() {
        return topmsg;
    }

    public void setTopmsg(String topmsg) {
        this.topmsg = topmsg;
    }

    public int getIsget() {
        return isget;
    }

    public void setIsget(int isget) {
        this.isget = isget;
    }

    public int getIsappeal() {
        return isappeal;
    }

    public void setIsappeal(int isappeal) {
        this.isappeal = isappeal;
    }

    public String getRefundprice() {
        return refundprice;
    }

    public void setRefundprice(String refundprice) {
        this.refundprice = refundprice;
    }

    public int getUlevel() {
        return ulevel;
    }

    public void setUlevel(int ulevel) {
        this.ulevel = ulevel;
    }

    //0 普通 1 退款
    private int is_refundtype;
    /**
     * refundday and canrefund are only stored and returned. isrefund is also read by the
     * PENDING_COMMENT test in the two note methods.
     */
    private int refundday;
    private int canrefund;
    private int isrefund;

    private int is_add;

    //任务状态 4 冻结
    private int taskstatus;
    /**
     * Appended verbatim after the fixed text of the frozen note in getStatusNote.
     */
    private String freezereason;

    private String cancelremark;
    //取消原因 自动取消 商品找不到 达不到商家要求 等等
    private int cancel_type;

    /**
     * Compared with taskstatus, not status; for the status field the same number 4 means
     * PENDING_CONFIRM.
     */
    public static final int TASKSTATUS_FREEZE=4;

    private int is_limit_back;
    private int limit_backdays;

    /**
     * Each is_limit_* flag is stored as received; no method here combines the flags with
     * limit_province or limit_backdays.
     */
    private int is_limit_province;
    private int is_limit_tblevel;
    private int is_limit_sex;
    private int is_limit_age;
    private int is_limit_hb;
    private int is_limit_fav;

    private String limit_province;

    private int canhurry;

    //收藏商品
    private int is_fav_goods;

    private int is_fav_cart;

    //关注商家
    private int is_fav_shop;
    /**
     * icount and refundminute are package-private rather than private, so classes in the same
     * package can read them directly as well as through the accessors.
     */
    int icount;
    int refundminute;

    //多商品
    private int ismorecommodity;

    //下单时间
    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    //排序消息
    public String getSortmsg() {
        return sortmsg;
    }

    public void setSortmsg(String sortmsg) {
        this.sortmsg = sortmsg;
    }

    //位置消息
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIsgetstr() {
        return isgetstr;
    }

    public void setIsgetstr(String isgetstr) {
        this.isgetstr = isgetstr;
    }

    //多商品
    public int getIsmorecommodity() {
        return ismorecommodity;
    }

    public void setIsmorecommodity(int ismorecommodity) {
        this.ismorecommodity = ismorecommodity;
    }

    /**
     * Only 1 yields 多商品. 0 and every other value yield an empty string, so a layout can bind the
     * result without a null check.
     */
    public String getIsmorecommodityString() {
        return getIsmorecommodity()==1?"多商品":"";
    }


    public String getMsgimg() {
        return msgimg;
    }

    public void setMsgimg(String msgimg) {
        this.msgimg = msgimg;
    }

    //比价图
    public String getItemimgs1() {
        return itemimgs1;
    }

    //ab对比
    public String getCompareImg1() {
        // Splits on every call. String.split drops trailing empty pieces, so "a.jpg," has length 1
        // and getCompareImg2 returns null, while "a.jpg,,b.jpg" makes getCompareImg2 return an
        // empty string. An empty field splits into one empty piece, so this method returns ""
        // rather than null.
        if (itemimgs1 != null) {
            String[] imgs = itemimgs1.split(",");
            if (imgs.length > 0) {
                return imgs[0];
            }
        }
        return null;
    }
    /**
     * Uses the same split as getCompareImg1. With itemimgs1 = "x.jpg,y.jpg" this returns y.jpg,
     * and getCompareImg3 returns null because a length of 2 is not above 2.
     */
    public String getCompareImg2() {
        if (itemimgs1 != null) {
            String[] imgs = itemimgs1.split(",");
            if (imgs.length > 1) {
                return imgs[1];
            }
        }
        return null;
    }
    public String getCompareImg3() {
        if (itemimgs1 != null) {
            String[] imgs = itemimgs1.split(",");
            if (imgs.length > 2) {
                return imgs[2];
            }
        }
        return null;
    }

    //浏览图
    public String getBrowserImg1() {
        // itemimgs2 supplies up to eight browse images, indexes 0 to 7 across getBrowserImg1 to
        // getBrowserImg8; no getter returns entries past the eighth.
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 0) {
                return imgs[0];
            }
        }
        return null;
    }
    public String getBrowserImg2() {
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 1) {
                return imgs[1];
            }
        }
        return null;
    }
    public String getBrowserImg3() {
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 2) {
                return imgs[2];
            }
        }
        return null;
    }

    public String getBrowserImg4() {
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 3) {
                return imgs[3];
            }
        }
        return null;
    }
    public String getBrowserImg5() {
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 4) {
                return imgs[4];
            }
        }
        return null;
    }
    public String getBrowserImg6() {
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 5) {
                return imgs[5];
            }
        }
        return null;
    }
    public String getBrowserImg7() {
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 6) {
                return imgs[6];
            }
        }
        return null;
    }
    public String getBrowserImg8() {
        if (itemimgs2 != null) {
            String[] imgs = itemimgs2.split(",");
            if (imgs.length > 7) {
                return imgs[7];
            }
        }
        return null;
    }
    //聊天图
    public String getChatImg1() {
        // itemimgs3 supplies two chat images; these getters never return a third or later entry.
        if (itemimgs3 != null) {
            String[] imgs = itemimgs3.split(",");
            if (imgs.length > 0) {
                return imgs[0];
            }
        }
        return null;
    }

    public String getChatImg2() {
        if (itemimgs3 != null) {
            String[] imgs = itemimgs3.split(",");
            if (imgs.length > 1) {
                return imgs[1];
            }
        }
        return null;
    }

    public void setItemimgs1(String itemimgs1) {
        this.itemimgs1 = itemimgs1;
    }

    public String getItemimgs2() {
        return itemimgs2;
    }

    public void setItemimgs2(String itemimgs2) {
        this.itemimgs2 = itemimgs2;
    }

    public String getItemimgs3() {
        return itemimgs3;
    }

    public void setItemimgs3(String itemimgs3) {
        this.itemimgs3 = itemimgs3;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getRefundtime() {
        return refundtime;
    }

    public void setRefundtime(String refundtime) {
        this.refundtime = refundtime;
    }

    public String getExpresstime() {
        return expresstime;
    }

    public void setExpresstime(String expresstime) {
        this.expresstime = expresstime;
    }

    public String getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(String msgtime) {
        this.msgtime = msgtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getIcount() {
        return icount;
    }

    public void setIcount(int icount) {
        this.icount = icount;
    }

    public int getRefundminute() {
        return refundminute;
    }

    public void setRefundminute(int refundminute) {
        this.refundminute = refundminute;
    }

    public String getRefundbank() {
        return refundbank;
    }

    public void setRefundbank(String refundbank) {
        this.refundbank = refundbank;
    }

    public String getRefundaccount() {
        return refundaccount;
    }

    public void setRefundaccount(String refoundaccount) {
        this.refundaccount = refoundaccount;
    }


    public double getRefundmoney() {
        return refundmoney;
    }

    public void setRefundmoney(double refundmoney) {
        this.refundmoney = refundmoney;
    }

    public String getExpressname() {
        return expressname;
    }

    public void setExpressname(String expressname) {
        this.expressname = expressname;
    }

    public String getExpressno() {
        return expressno;
    }

    public void setExpressno(String expressno) {
        this.expressno = expressno;
    }

    public int getAllbuynum() {
        return allbuynum;
    }

    public void setAllbuynum(int allbuynum) {
        this.allbuynum = allbuynum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getUsergetcommission() {
        return usergetcommission;
    }

    public void setUsergetcommission(double usergetcommission) {
        this.usergetcommission = usergetcommission;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }




    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    //选购规格 颜色
    private String spec1;


    //0 普通 1 文字 2图文
    private int type;
    public int getType() {
        return type;
    }

    /**
     * Any type other than 1 or 2, including 0 and unexpected values, reads as 普通好评.
     */
    public String getTypeString() {
        if (type==2){
            return "图文好评";
        }
        if (type==1){
            return "文字好评";
        }
        return "普通好评";
    }

    /**
     * Builds a single-line search instruction. Every piece after the keyword starts with a space,
     * so when keyword is null the result begins with a space; when every field is null and both
     * prices are 0 the result is empty.
     */
    public String getSearchNote(){
        StringBuffer sb=new StringBuffer();
        if (keyword!=null){
            sb.append("请在首页搜索框粘贴关键字:");
            sb.append(keyword);
        }
        // The nesting means a null level hides all lower ones: t1=A, t2=null, t3=C prints only A,
        // whereas getTstring would print A C.
        if (t1!=null){
            sb.append(" 选择类目:");
            sb.append(t1);
            if (t2!=null){
                sb.append(" ");
                sb.append(t2);
                if (t3!=null){
                    sb.append(" ");
                    sb.append(t3);
                    if (t4!=null){
                        sb.append(" ");
                        sb.append(t4);
                    }

                }
            }
        }
        if (city!=null){
            sb.append(" 选择所在地:");
            sb.append(city);
        }
        // Either bound above 0 triggers the range, and the other bound is printed unchanged, so
        // min 20 and max 0 print as 20.0-0.0.
        if (minprice>0||maxprice>0){
            sb.append(" 设置价格区间:");
            sb.append(String.valueOf(minprice));
            sb.append("-");
            sb.append(String.valueOf(maxprice));
        }
        return sb.toString();
    }
    /**
     * Multi-line variant for the detail view. The category and message lines are always appended,
     * even when getTstring and getMessageNote return empty strings; the keyword, city and price
     * lines are appended only when their conditions hold.
     */
    public String getTaskDetailString(){
        StringBuffer sb=new StringBuffer();
        if (keyword!=null){
            sb.append("搜索关键字:");
            sb.append(keyword);
        }
        sb.append("\n所属类目:");
        sb.append(getTstring());
        if (city!=null){
            sb.append("\n所在地:");
            sb.append(city);
        }
        sb.append("\n订单留言:");
        sb.append(getMessageNote());
        if (minprice>0||maxprice>0){
            sb.append("\n价格区间:");
            sb.append(String.valueOf(minprice));
            sb.append("-");
            sb.append(String.valueOf(maxprice));
        }
        return sb.toString();
    }


    public void setType(int type) {
        this.type = type;
    }

    public String getTbuser() {
        return tbuser;
    }

    public void setTbuser(String tbuser) {
        this.tbuser = tbuser;
    }


    public double getTbprice() {
        return tbprice;
    }

    public void setTbprice(double tbprice) {
        this.tbprice = tbprice;
    }

    public double getMinprice() {
        return minprice;
    }

    public void setMinprice(double minprice) {
        this.minprice = minprice;
    }

    public double getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(double maxprice) {
        this.maxprice = maxprice;
    }
    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * A null message1 becomes an empty string instead of the text null when appended.
     */
    public String getMessageNote(){
        StringBuffer sb=new StringBuffer();
        if (message1!=null){
            sb.append(message1);
        }
        return sb.toString();
    }

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Joins the non-null category levels with single spaces and writes a separator only after
     * something has been written. Example: t1 null, t2 B, t3 null, t4 D gives "B D"; if all four
     * are null the result is empty.
     */
    public String getTstring() {
        StringBuffer sb=new StringBuffer();
        boolean isnext=false;
        if (t1!=null){
            sb.append(t1);
            isnext=true;
        }
        if (t2!=null){
            if (isnext)  sb.append(" ");
            sb.append(t2);
            isnext=true;
        }
        if (t3!=null){
            if (isnext)  sb.append(" ");
            sb.append(t3);
            isnext=true;
        }
        if (t4!=null){
            if (isnext)  sb.append(" ");
            sb.append(t4);
        }

        return sb.toString();
    }

    public double getAllprice() {
        return allprice;
    }

    public void setAllprice(double allprice) {
        this.allprice = allprice;
    }

    public String getGettime() {
        return gettime;
    }

    public String getExpirestime() {
        return expirestime;
    }

    public void setExpirestime(String expirestime) {
        this.expirestime = expirestime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public double getPayprice() {
        return payprice;
    }

    public void setPayprice(double payprice) {
        this.payprice = payprice;
    }

    /**
     * Returns spec1, or an empty string when it is null.
     */
    public String getSpecString() {
        StringBuffer sb=new StringBuffer();
        if (spec1!=null){
            sb.append(spec1);
        }
        return sb.toString();
    }
    @Bindable
    public String getSpec1() {
        return spec1;
    }

    public void setSpec1(String spec1) {
        this.spec1 = spec1;
    }

    public int getSelluserid() {
        return selluserid;
    }

    public void setSelluserid(int selluserid) {
        this.selluserid = selluserid;
    }

    private int selluserid;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    @Bindable
    public String getTbshopname() {
        return tbshopname;
    }

    public void setTbshopname(String tbshopname) {
        this.tbshopname = tbshopname;
    }

    public int getBuylevellimit() {
        return buylevellimit;
    }

    public void setBuylevellimit(int buylevellimit) {
        this.buylevellimit = buylevellimit;
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public String getCancelremark() {
        return cancelremark;
    }

    public void setCancelremark(String cancelremark) {
        this.cancelremark = cancelremark;
    }

    /**
     * expire_time is a separate field from expirestime; each has its own accessors, and setting
     * one does not change the other.
     */
    private String expire_time;

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(int cancel_type) {
        this.cancel_type = cancel_type;
    }

    /**
     * Maps cancel_type codes to reasons: codes 0–4, 20 and 21 have labels, and any other code
     * gives an empty string. An unset field defaults to 0 and therefore reads as 自动撤销.
     */
    public String getCancelTypeString(){
        String str="";
        switch (cancel_type){
            case 0:
                str="自动撤销";
                break;
            case 1:
                str="商品找不到";
                break;
            case 2:
                str="达不到商家要求";
                break;
            case 3:
                str="用户主动撤销";
                break;
            case 4:
                str="问题任务";
                break;
            case 20:
                str="管理员撤销";
                break;
            case 21:
                str="申诉撤销";
                break;
        }
        return str;
    }

    public int getIs_limit_back() {
        return is_limit_back;
    }

    public void setIs_limit_back(int is_limit_back) {
        this.is_limit_back = is_limit_back;
    }

    public int getLimit_backdays() {
        return limit_backdays;
    }

    public void setLimit_backdays(int limit_backdays) {
        this.limit_backdays = limit_backdays;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public int getIs_limit_province() {
        return is_limit_province;
    }

    public void setIs_limit_province(int is_limit_province) {
        this.is_limit_province = is_limit_province;
    }

    public int getIs_limit_tblevel() {
        return is_limit_tblevel;
    }

    public void setIs_limit_tblevel(int is_limit_tblevel) {
        this.is_limit_tblevel = is_limit_tblevel;
    }

    public int getIs_limit_sex() {
        return is_limit_sex;
    }

    public void setIs_limit_sex(int is_limit_sex) {
        this.is_limit_sex = is_limit_sex;
    }

    public int getIs_limit_age() {
        return is_limit_age;
    }

    public void setIs_limit_age(int is_limit_age) {
        this.is_limit_age = is_limit_age;
    }

    public int getIs_limit_hb() {
        return is_limit_hb;
    }

    public void setIs_limit_hb(int is_limit_hb) {
        this.is_limit_hb = is_limit_hb;
    }

    public int getIs_limit_fav() {
        return is_limit_fav;
    }

    public void setIs_limit_fav(int is_limit_fav) {
        this.is_limit_fav = is_limit_fav;
    }

    public String getLimit_province() {
        return limit_province;
    }

    public void setLimit_province(String limit_province) {
        this.limit_province = limit_province;
    }

    public int getCanhurry() {
        return canhurry;
    }

    public void setCanhurry(int canhurry) {
        this.canhurry = canhurry;
    }

    public int getIs_refundtype() {
        return is_refundtype;
    }

    public void setIs_refundtype(int is_refundtype) {
        this.is_refundtype = is_refundtype;
    }

    public int getRefundday() {
        return refundday;
    }

    public void setRefundday(int refundday) {
        this.refundday = refundday;
    }

    public int getCanrefund() {
        return canrefund;
    }

    public void setCanrefund(int canrefund) {
        this.canrefund = canrefund;
    }

    public String getRemark_img() {
        return remark_img;
    }

    public void setRemark_img(String remark_img) {
        this.remark_img = remark_img;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public String getFreezereason() {
        return freezereason;
    }

    public void setFreezereason(String freezereason) {
        this.freezereason = freezereason;
    }

    public int getIs_fav_goods() {
        return is_fav_goods;
    }

    public void setIs_fav_goods(int is_fav_goods) {
        this.is_fav_goods = is_fav_goods;
    }

    public int getIs_fav_cart() {
        return is_fav_cart;
    }

    public void setIs_fav_cart(int is_fav_cart) {
        this.is_fav_cart = is_fav_cart;
    }

    public int getIs_fav_shop() {
        return is_fav_shop;
    }

    public void setIs_fav_shop(int is_fav_shop) {
        this.is_fav_shop = is_fav_shop;
    }

    private long selloid;
    public long getSelloid() {
        return selloid;
    }

    public void setSelloid(long selloid) {
        this.selloid = selloid;
    }

    private long sellpid;
    public long getSellpid() {
        return sellpid;
    }

    public void setSellpid(long sellpid) {
        this.sellpid = sellpid;
    }

    private long bid;
    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    /**
     * The only public instance field here, so other code can write it without going through the
     * setter.
     */
    public long otherplatorderid;

    public long getOtherplatorderid() {
        return otherplatorderid;
    }

    public void setOtherplatorderid(long otherplatorderid) {
        this.otherplatorderid = otherplatorderid;
    }

    /**
     * Separate numbering from the TASKTYPE_* constants: Taobao is 1 in both sets, but 2 means
     * PCTAOBAO among the task types and MELISHUO here.
     */
    public static final int TAOBAO=1;
    public static final int MELISHUO=2;
    public static final int JD=3;
    public static final int MGJ=4;
}
