/*
 * Gathers app-wide names and limits: stored-value keys, package names of other apps, event action
 * names, storage directories and small numeric limits. Most entries are literals that the compiler
 * copies into the classes that read them. VERSION and the storage paths are built by method calls,
 * so they are not compile-time constants. They are computed once, when the interface is first
 * initialised at run time, and are then shared by every reader.
 */
package com.velvivan.hzm.constant;

import android.os.Environment;

public interface AppConstant {

    String USER = "user_preferences";

    /**
     * 动态常量
     */
    String VERSION = String.valueOf(57 + 47);

    // app的签名认证
    String SIGN = "0";

    // 登录用户name
    String KEY_USERNAME = "key_username";

    // 登录用户的鉴权
    String KEY_TOKEN = "key_token";

    /**
     * Base rule key; each KEY_RULE_* key below adds its own suffix, and the keys must stay
     * distinct so that their stored values do not overwrite one another.
     */
    String KEY_RULE = "key_rule";

    String KEY_RULE_TB = "key_rule_tb";

    String KEY_RULE_TMALL = "key_rule_tmall";

    String KEY_RULE_JD = "key_rule_jd";//京东便捷购买规则

    String KEY_RULE_MLS = "key_rule_mls";//美丽说便捷购买规则

    String KEY_RULE_MGJ = "key_rule_mgj";//蘑菇街便捷购买规则

    String KEY_RULE_SPECIAL = "key_rule_special";//支持特权购买的商品

    String KEY_RULE_FLOWTB = "key_rule_flowtb";//淘宝流量购买规则

    String KEY_RULE_FLOWSPECIAL = "key_rule_flowspecial";//当前支持流量购买的商铺

    String KEY_RULE_PAYBACK = "key_rule_payback";//复购标准

    String KEY_RULE_PCMLS = "key_rule_pcmls";//pc美丽说页码

    String KEY_RULE_PCTB = "key_rule_pctb";//淘宝拍下页码

    String KEY_RULE_PCFLOWTAOBAO = "key_rule_pcflowtaobao";//淘宝流量页码

    // 登录用户的用户id
    String KEY_USERID = "key_userid";

    // 用户手机号码
    String KEY_MOBILE = "key_mobile";

    String KEY_PASSWORD = "key_password";

    String KEY_AVATAR = "key_avatar";

    // 推送id
    String KEY_PUSH_CLIENT_ID = "key_push_client_id";
    String KEY_COUNT = "key_count";
    String KEY_SEARCH_RECENT = "key_search_recent";

    String KEY_SYS_MESSAGE = "key_sys_message";//系统消息notices

    String KEY_LEVEL = "key_level";//用户等级

    String KEY_INSTALL_FIRSET = "key_install_first";//是否是第一次安装

    String KEY_BINDINGSTATUS = "key_bindingstatus";//绑定状态

    String MESSAGE_SYS_LAST_ID = "message_sys_last_id";//消息系统记录的lastId

    String LAST_TIME_TOKEN = "last_time_token";

    String LAST_VERSION = "last_version";

    String LASTEST_VERSION = "lastest_version";

    /**
     * Key strings match by exact case, so this uppercase value must be used as it is wherever the
     * value is stored or read.
     */
    String LAST_APATCH_VERSION = "LAST_APATCH_VERSION";

    String IGNORE_VERSION_CODE = "ignore_version_code";

    String LASTEST_CODEVERSION = "lastest_codeversion";

    String SETTING_PUSH_BUBBLE = "setting_push_bubble";

    String PATH_MAIN_GIF = "path_main_gif";

    String SETTING_PUSH_VOICE = "setting_push_voice";

    String SETTING_PUSH_VIBRATE = "setting_push_vibrate";

    /**
     * Android application package names; to identify an app they must match its package name
     * exactly.
     */
    String PACKAGE_TMALL = "com.tmall.wireless";

    String PACKAGE_TAOBAO = "com.taobao.taobao";

    String PACKAGE_JD = "com.jingdong.app.mall";

    String PACKAGE_MLS = "com.meilishuo";

    String PACKAGE_WEIXIN = "com.tencent.mm";

    String PACKAGE_MGJ = "com.mogujie";

    String PACKAGE_QQ = "com.tencent.mobileqq";

    int SPLASH_PIC_NUM = 2;

    /**
     * Read from the external storage directory once, at interface initialisation; the trailing "/"
     * lets file names be appended directly.
     */
    String LOG_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/log/";

    String IMAGECACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/imagecache/";

    /**
     * All three storage paths are subfolders of one directory on external storage, so changing
     * that folder name means editing each of them.
     */
    String ANDFIX_PATCH_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/apatch/";

    /**
     * Every event name starts with the app package name, which keeps it from clashing with names
     * used by other apps.
     */
    String EVENT_JUHUASUAN_SERVICE_STOP = "com.velvivan.hzm.event_juhuasuan_service_stop";

    String EVENT_JUHUASUAN_SERVICE_DATA = "com.velvivan.hzm.event_juhuasuan_service_data";

    String EVENT_APP_ALIVE = "com.velvivan.hzm.app_alive";

    String EVENT_COUNT_RECEIVED = "com.velvivan.hzm.count_received";

    String EVENT_PLACE_RECEIVED = "com.velvivan.hzm.place_received";

    String EVENT_TASK_CHANGED = "com.velvivan.hzm.task_changed";

    String EVENT_BUBBLE_CHANGED = "com.velvivan.hzm.event_bubble_changed";

    String EVENT_BINDING_CHANGE = "com.velvivan.hzm.event_binding_change";

    String EVENT_IMAGE_SELECTED = "com.velvivan.hzm.image_selected";

    String EVENT_APPEAL_CHANGED = "com.velvivan.hzm.appeal_changed";

    String EVENT_APPEAL_CHANGED_CANCEL = "com.velvivan.hzm.appeal_changed_cancel";

    String EVENT_APPEAL_LIST_CHANGED = "com.velvivan.hzm.appeal_list_changed";

    String EVENT_MONEY_CHANGE = "com.velvivan.hzm.event_money_change";

    String EVENT_TASK_STATUS_CHANGED = "com.velvivan.hzm.event_task_status_changed";

    String EVENT_TAOKE_BEGIN_REFRESH = "com.velvivan.hzm.taoke_event_begin_refresh";

    String EVENT_DISPATCH_SUCCESS = "com.velvivan.hzm.dispatch_success";

    String EVENT_TASKIMG_CHANGE = "com.velvivan.hzm.event_taskimg_change";

    /**
     * Keys of one pattern, one per platform; each is a name under which a value is stored, not the
     * value itself.
     */
    String TB_DISPATCH_TASK_ENABLED = "tb_dispatch_task_enabled";

    String JD_DISPATCH_TASK_ENABLED = "jd_dispatch_task_enabled";

    String MGJ_DISPATCH_TASK_ENABLED = "mgj_dispatch_task_enabled";

    String MLS_DISPATCH_TASK_ENABLED = "mls_dispatch_task_enabled";

    int UNFLOW_TASK_IMG_HOUR = 2;

    int FLOW_TASK_IMG_HOUR = 1;

    String Tag = "hzm-----";

    long EXIT_WAIT_TIME = 2000;

    int MAX_TBBUYERS = 3;

    int MAX_OTHERBUYERS = 5;

    int MONEY_RANGE_MAX = 1550;

    /**
     * The two code-type values must stay distinct, because callers tell the kinds apart by
     * comparing against them.
     */
    int CODETYPE_REG = 0;

    int CODETYPE_OTHER = 1;

    String NEWHANDTEACH_FIRST_CLICK = "newhandteach_first_click";

}
