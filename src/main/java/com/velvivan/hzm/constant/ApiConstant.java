/*
 * Holds server addresses as constant strings: each page address is made by joining one of two base
 * prefixes with a page path, so the full address is fixed when the code is compiled. Most
 * constants share one tips page and differ only in the keyword query value. A few entries are
 * plain key names or separate hosts rather than prefixed pages. All fields of an interface are
 * implicitly public static final, and since every value here is a concatenation of literals, the
 * compiler copies each value into the classes that read it.
 */
package com.velvivan.hzm.constant;

public interface ApiConstant {
    /**
     * Because the value is copied into each reading class, changing a prefix takes effect there
     * only after those classes are recompiled.
     */
    String URLPREFIX = "http://203.0.113.11/";
    /**
     * The base that every prefixed page constant below is built on; changing it moves all of those
     * pages together.
     */
    String URLPREFIX1 = "http://203.0.113.10/";
    /**
     * 签到规则url
     */
    String SIGNINRULE_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=gz_qiandao";
    /**
     * These tips constants share one page path and differ only in their keyword value, so a new
     * tip needs only a new keyword.
     */
    String RULE_CANCEL_TASK = URLPREFIX1 + "inspage!apptips.htm?keyword=gz_qx";
    /**
     * Ends with an empty keyword value, so a caller must append one; appending "example_tb_hd"
     * gives the same string as CHECKGOODSIDEXP_URL.
     */
    String EXAMPLE_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=";
    String CHECKGOODSIDEXP_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=example_tb_hd";
    String BIND_TB_BUYERUSER_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_tb";
    String BIND_TB_BUYERUSER_ADD_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_tb_bc";
    String BIND_TB_BUYERUSER_TAOJINQI_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_tb_taoqizhi";

    String BIND_JD_BUYERUSER_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_jd";
    String BIND_JD_BUYERUSER_ADD_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_jd";
    String CHECKGOODS_JDID_EXP_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=example_jd_hd";
    String BIND_JD_BUYERUSER_TAOJINQI_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_tb_jinxiangzhi";

    String BIND_MGJ_BUYERUSER_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_mgj";
    String BIND_MLS_BUYERUSER_URL = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_mls";
    String IDCARDBINDRULE = URLPREFIX1 + "inspage!apptips.htm?keyword=yq_sfz";

    String RULE_DISPATCH_TASK = URLPREFIX1 + "inspage!apptips.htm?keyword=gz_jd_wcl";
    /**
     * These are bare key names, not addresses, and are built from neither prefix.
     */
    String MYMESSAGEVIEW_VISIBILITY = "mymessageview_visibility";
    String MYINVITERVIEW_VISIBILITY = "myinviterview_visibility";
    String NOTICE_VISIBILITY = "notice_visibility";
    String NEWHANDVIEW_VISIBILITY = "newhand_visibility";
    String NEWHANDTEACHVIEW_VISIBILITY = "newhandteachview_visibility";

    String MYINVITE_URL = URLPREFIX1 + "insinvite.htm";
    String HELP_URL = URLPREFIX1 + "inshelp!index.htm";//帮助中心
    String NOTICE_URL = URLPREFIX1 + "msg!appnotice.htm?type=0";//系统公告

    String NEWHANDTEACH_URL = URLPREFIX1 + "inspage!buyerGuide.htm";//新手教程

    String TAKEORDERRULE = URLPREFIX1 + "inspage!takeOrderRequest.htm";
    String BUYERBINDRULE = URLPREFIX1 + "inspage!buyerBindBuyAccountRule.htm";
    String TAKEORDEREXAMPLE_URL = URLPREFIX1 + "inspage!takeOrderExample.htm";
    String TAKEORDEREXAMPLE_PAYBACK_URL = URLPREFIX1 + "inspage!rebuyExample.html";

    String PROTOCOL_URL = URLPREFIX1 + "static/protocol_wap.html";
    /**
     * The integer is joined to strings, so it appears as its decimal digits, and the whole
     * expression is still a compile-time constant.
     */
    String OPENQQ_URL = "mqqwpa://im/chat?chat_type=crm&uin=" + 123456789 + "&version=1&src_type=web&web_src=" + "http:://m.shop.example";
    String QQ_URL = "http://203.0.113.10/touch.html";

    String ORDERDETAIL_URL = URLPREFIX1 + "insorder!orderDetail.htm";
    String PICKTASKINFO_URL = URLPREFIX1 + "insorder!taskInfo.htm";
    /**
     * Ends with "?", so query parameters can be appended directly without adding a separator.
     */
    String PROMOTE_URL = URLPREFIX1 + "?";
    String MONEYOUTDETAIL_URL = URLPREFIX1 + "inspage!getMoneyDetail.htm";
    String USER_LEVEL_URL = URLPREFIX1 + "inspage!userLevelDetail.htm";
    String REQUESTMONEY_URL = URLPREFIX1 + "inspage!requestMoney.htm";
    String ACTIVATION_BUYER_URL = URLPREFIX1 + "inspage!inviteTakedDetail.htm";
    String ACTIVATION_BUYER_ACTED_URL = URLPREFIX1 + "inspage!inviteBuyerActedDetail.htm";
    String ACTIVATION_SELLER_URL = URLPREFIX1 + "inspage!inviteSendDetail.htm";
    String ACTIVATION_SELLER_ACTED_URL = URLPREFIX1 + "inspage!inviteSellerActedDetail.htm";

    /**
     * These three name their hosts literally rather than using a prefix, so changing either prefix
     * leaves them unchanged.
     */
    String CHECK_SYSTEM_STATE_URL = "http://203.0.113.12/index!ask.htm";
    String SYSTEM_MAINTENANCE_URL = "http://203.0.113.12";
    String CHECK_PLAT_STATE_URL = "http://203.0.113.11/sys!serviceplat.htm";


}
