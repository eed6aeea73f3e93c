/*
 * Builds HTTP GET requests for the app's server with the OkHttpUtils wrapper and hands each
 * response to a Callback supplied by the caller. A single shared instance holds urlPrefix, which
 * is read once from the hzm.server system property when the instance is created; most endpoint
 * URLs are urlPrefix followed by a path. Most request methods start from getLoginBuilder, which
 * adds version, device and phone fields plus the stored userid and token. A few calls start from
 * getNormalBuilder, which leaves the account fields off, and several external or public calls use
 * a bare builder. Each method then adds its own query params, sets the URL, builds a RequestCall
 * and executes it; it returns nothing, so results reach the caller only through the callback.
 */
package com.velvivan.hzm.network;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.constant.AppConstant;
import com.velvivan.hzm.data.BankData;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton. The constructor is private, so getInstance is the only way to get an
 * instance, and urlPrefix and the avatar URL are fixed once that instance exists.
 */
public class OkHttpNetManager {

    /**
     * Channel value that requestRegister sends when the app's CHANNEL metadata entry is missing.
     */
    public static final String CRM_USERID = "sampleshop";
    /**
     * Created on the first getInstance call and never reset anywhere in this class.
     */
    private static OkHttpNetManager instance = null;
    /**
     * Base for endpoint URLs. It ends with a slash so that paths such as u!login.htm can be
     * appended with a plain format or concatenation. It is read while the instance is built, so
     * setting hzm.server after the first getInstance call does not change it.
     */
    String urlPrefix = System.getProperty("hzm.server", "http://203.0.113.10/");
    public String defaultAvatar = "/images/avt/avatar.png";
    /**
     * Field initialisers run in declaration order, so urlPrefix is already set when this is
     * computed. It is computed once; later changes to defaultAvatar do not update it.
     */
    public String defaultAvatarURL = urlPrefix + defaultAvatar;

    private OkHttpNetManager() {

    }

    /**
     * Returns the one cached instance and creates it only when none exists yet.
     */
    public static OkHttpNetManager getInstance() {
        if (instance == null) {
            instance = new OkHttpNetManager();
        }
        return instance;
    }

    /**
     * Starts a GET carrying the params shared by account requests. The device id comes from
     * Util.getDeviceid when that is non-null, otherwise from TelephonyManager. In both cases an
     * imei key is added, and its value can be whatever the fallback returns. userid and token are
     * added only when the stored user id is non-empty.
     */
    public GetBuilder getLoginBuilder() {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.addParams("version", AppConstant.VERSION);
        if (Util.getDeviceid(HzmApplication.getInstance()) != null) {
            getBuilder.addParams("imei", Util.getDeviceid(HzmApplication.getInstance()));
        } else {
            // Reached only when Util.getDeviceid returned null. Reading the id straight from the
            // telephony service needs the phone-state permission to have been granted.
            TelephonyManager tm = (TelephonyManager) HzmApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            getBuilder.addParams("imei", device_id);
        }
        getBuilder.addParams("imeimsg", Util.getPhoneinfo());
        // sign is always the literal 0 here. The only computed hash in this class is added by
        // requestPicktask, under the separate key signature.
        getBuilder.addParams("sign", "0");

        // getAccountData has to return a non-null string for key_userid, because its length is
        // read on the next lines.
        String user_id = HzmApplication.getInstance().getAccountData("key_userid");
        String token = HzmApplication.getInstance().getAccountData("key_token");
        // An empty stored id leaves both userid and token off, so the request carries device
        // fields only; a token is never sent without an id.
        if (user_id.length() > 0) {
            getBuilder.addParams("userid", user_id);
            getBuilder.addParams("token", token);
        }
        return getBuilder;
    }

    /**
     * Same fields and same conditions as getLoginBuilder, collected into a map instead of a
     * builder, which is the form logrequest takes. A change to one of the two needs the same
     * change in the other for them to stay in step.
     */
    public HashMap<String, String> getLoginParams() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("version", AppConstant.VERSION);
        if (Util.getDeviceid(HzmApplication.getInstance()) != null) {
            paramsMap.put("imei", Util.getDeviceid(HzmApplication.getInstance()));
        } else {
            TelephonyManager tm = (TelephonyManager) HzmApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            paramsMap.put("imei", device_id);
        }
        paramsMap.put("imeimsg", Util.getPhoneinfo());
        paramsMap.put("sign", "0");

        String user_id = HzmApplication.getInstance().getAccountData("key_userid");
        String token = HzmApplication.getInstance().getAccountData("key_token");
        if (user_id.length() > 0) {
            paramsMap.put("userid", user_id);
            paramsMap.put("token", token);
        }
        return paramsMap;
    }

    /**
     * Renders url plus the map as a query string for logging: the first pair follows ? and the
     * rest follow &. Example: url u with entries version=1 and sign=0 gives u?version=1&sign=0.
     * Pair order follows HashMap iteration, not insertion order. Values are joined as they are,
     * with no URL encoding, so the string reflects the map and not the exact wire form.
     */
    public String logrequest(String url, HashMap<String, String> paramsMap) {
        String log_str = url + "?";
        boolean isfirst = true;
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if (isfirst) {
                isfirst = false;
                log_str = String.format("%s%s=%s", log_str, entry.getKey(), entry.getValue());
            } else {
                log_str = String.format("%s&%s=%s", log_str, entry.getKey(), entry.getValue());
            }
            // Side effect inside the loop: an imei entry whose value is null or empty shows a
            // short toast asking the user to check permissions. A map holds at most one imei key,
            // so there is at most one toast per call.
            if (entry.getKey().equals("imei") && TextUtils.isEmpty(entry.getValue())) {
                Util.displayToastShort(HzmApplication.getInstance(), "请检查相关权限是否已经授权,请尝试重启解决");
            }
        }
        return log_str;
    }

    /**
     * Same device fields as getLoginBuilder without userid and token. It is used by login,
     * register, code verification and password reset, and by requestSendCode when type is 0.
     */
    public GetBuilder getNormalBuilder() {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.addParams("version", AppConstant.VERSION);
        if (Util.getDeviceid(HzmApplication.getInstance()) != null) {
            getBuilder.addParams("imei", Util.getDeviceid(HzmApplication.getInstance()));
        } else {
            TelephonyManager tm = (TelephonyManager) HzmApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            getBuilder.addParams("imei", device_id);
        }
        getBuilder.addParams("imeimsg", Util.getPhoneinfo());
        getBuilder.addParams("sign", "0");
        return getBuilder;
    }

    /**
     * Fetches one page of the order list. plat is sent as task_type and sorttype as sort, each as
     * a decimal string. tbuser is optional: null leaves it off, otherwise it is URL-encoded before
     * being added.
     */
    public void requestOrderlist(int plat, String tbuser, int sorttype, int pageIndex, int pageSize, Callback<String> callback) {
        String requestUrl = String.format("%stask!getorderlist.htm", urlPrefix);
        GetBuilder getBuilder = getLoginBuilder().url(requestUrl)
                .addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("task_type", String.valueOf(plat))
                .addParams("sort", String.valueOf(sorttype));
        if (tbuser != null) {
            // UTF-8 is a charset every Java platform must support, so this encode does not throw
            // UnsupportedEncodingException in practice; the catch exists only because the
            // exception is checked. The same holds for every UTF-8 encode below.
            try {
                getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * Same shape as requestOrderlist, but against the exclusive-task list and with no sort param;
     * a null tbuser is again simply omitted.
     */
    public void requestMyExclusiveOrderlist(int taskType, String tbuser, int pageIndex, int pageSize, Callback<String> callback) {
        String requestUrl = String.format("%stask!myexclusivetasklist.htm", urlPrefix);
        GetBuilder getBuilder = getLoginBuilder().url(requestUrl)
                .addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("task_type", String.valueOf(taskType));
        if (tbuser != null) {
            try {
                getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Username and password go out as plain query params, on a builder without account fields,
     * since the account is what this call is for.
     */
    public void requestLogin(String name, String password, Callback<String> callback) {
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("username", name);
        getBuilder.addParams("password", password);
        String requestUrl = String.format("%su!login.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * The value passed as name is sent under mobile. inviteid is added only when it is non-null
     * and non-empty. channel is the app's CHANNEL metadata value, or CRM_USERID when that lookup
     * returns null.
     */
    public void requestRegister(String name, String password, String code, String inviteid, Callback<String> callback) {
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("password", password);
        getBuilder.addParams("mobile", name);
        getBuilder.addParams("code", code);
        if (inviteid != null && inviteid.length() > 0) {
            getBuilder.addParams("inviteid", inviteid);
        }
        String channel = HzmApplication.getInstance().getMetaData("CHANNEL");
        if (channel == null) {
            channel = CRM_USERID;
        }
        getBuilder.addParams("channel", channel);
        String requestUrl = String.format("%su!reg.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Carries only the shared login fields, with no endpoint-specific params.
     */
    public void requestUserInfo(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%su!getUser.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Like requestUserInfo, this sends only the shared login fields.
     */
    public void requestBanklist(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!getbindbanklist.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Every text field of bankdata is URL-encoded and must be non-null: a null makes
     * URLEncoder.encode throw NullPointerException, which this catch does not handle, so the
     * request is never sent. id and branchname sit outside the first try block and are added even
     * if that block stops part-way.
     */
    public void requestBankbind(BankData bankdata, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("type", String.valueOf(bankdata.getType()));
        try {
            getBuilder.addParams("bindaccount", URLEncoder.encode(bankdata.getBindaccount(), "UTF-8"));
            getBuilder.addParams("cname", URLEncoder.encode(bankdata.getCname(), "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(bankdata.getProvince(), "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(bankdata.getCity(), "UTF-8"));
            getBuilder.addParams("bankname", URLEncoder.encode(bankdata.getBankname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.addParams("id", String.valueOf(bankdata.getId()));
        try {
            getBuilder.addParams("branchname", URLEncoder.encode(bankdata.getBranchname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String requestUrl = String.format("%saccount!addbindbank.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Same fields as requestBankbind except type, sent to a different endpoint. The same non-null
     * rule holds for every encoded bankdata field.
     */
    public void requestBankChange(BankData bankdata, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        try {
            getBuilder.addParams("bindaccount", URLEncoder.encode(bankdata.getBindaccount(), "UTF-8"));
            getBuilder.addParams("cname", URLEncoder.encode(bankdata.getCname(), "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(bankdata.getProvince(), "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(bankdata.getCity(), "UTF-8"));
            getBuilder.addParams("bankname", URLEncoder.encode(bankdata.getBankname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.addParams("id", String.valueOf(bankdata.getId()));
        try {
            getBuilder.addParams("branchname", URLEncoder.encode(bankdata.getBranchname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String requestUrl = String.format("%saccount!revbindbank.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * oid is sent only when taskoid is non-zero. With 0, plat is the only extra param beyond the
     * shared fields.
     */
    public void requestBuyerlist(int plat, int taskoid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("plat", String.valueOf(plat));
        if (taskoid != 0) {
            getBuilder.addParams("oid", String.valueOf(taskoid));
        }
        String requestUrl = String.format("%saccount!getbindbuyuserlist.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    public void requestBuyerupdate(int id, int plat, String tbuser, String cname, String province, String city, String county, String address, String tel,
                                   String img, String sex, String birth, String tblevel, String tbhisorderid, String tbcategory, String taojinqi, String taojinqiImgUrl, Callback<String> callback) {
        // id 0 leaves id off, and any other value is sent. tel, sex, tblevel, img, tbhisorderid
        // and both taojinqi values go out without encoding, while the name and location fields are
        // URL-encoded below.
        GetBuilder getBuilder = getLoginBuilder();

        if (id != 0) {
            getBuilder.addParams("id", String.valueOf(id));
        }
        getBuilder.addParams("tel", tel);
        getBuilder.addParams("sex", sex);
        // A null or empty birth is replaced by a fixed date string, so birthday is always present.
        getBuilder.addParams("birthday", TextUtils.isEmpty(birth) ? "1993-5-14" : birth);
        getBuilder.addParams("tblevel", tblevel);
        getBuilder.addParams("audit_img", img);
        getBuilder.addParams("plat", String.valueOf(plat));
        getBuilder.addParams("tbhisorderid", tbhisorderid);
        getBuilder.addParams("taojinqi_val", taojinqi);
        getBuilder.addParams("taojinqi_img", taojinqiImgUrl);

        // county falls back to city when null or empty. Example: city C with an empty county sends
        // county=C, and city=C is still sent under its own key.
        String regionstr = county;
        if (county == null || county.length() == 0) {
            regionstr = city;
        }

        // tbuser, cname, province, city, address and the chosen region must be non-null. A null
        // makes encode throw NullPointerException, which escapes this catch, and the request is
        // never sent.
        try {
            getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
            getBuilder.addParams("cname", URLEncoder.encode(cname, "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(province, "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(city, "UTF-8"));
            getBuilder.addParams("county", URLEncoder.encode(regionstr, "UTF-8"));
            getBuilder.addParams("address", URLEncoder.encode(address, "UTF-8"));
            // tbcategory is optional: null or empty leaves the key off.
            if (!TextUtils.isEmpty(tbcategory))
                getBuilder.addParams("tbcategory", URLEncoder.encode(tbcategory, "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String requestUrl = String.format("%saccount!addbindbuyuser.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    public void requestCancelBindBuyer(int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));

        String requestUrl = String.format("%saccount!cancel_bindbuyuserauditimg.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * All seven values are always sent. sex and tblevel are ints converted to decimal strings, and
     * birthday is passed as given with no fallback date, unlike requestBuyerupdate.
     */
    public void requestRepairBuyerBind(int id, int sex, String birthday, int tblevel, String audit_img,String taojinqiVal, String taojinqiImgUrl, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("sex", String.valueOf(sex));
        getBuilder.addParams("birthday", birthday);
        getBuilder.addParams("tblevel", String.valueOf(tblevel));
        getBuilder.addParams("audit_img", audit_img);
        getBuilder.addParams("taojinqi_val",taojinqiVal);
        getBuilder.addParams("taojinqi_img",taojinqiImgUrl);

        String requestUrl = String.format("%saccount!repairBuyerBind.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends a single audit image reference for the binding identified by id.
     */
    public void requestBindHBImg(int id, String audit_img, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("audit_img", audit_img);

        String requestUrl = String.format("%saccount!bindLevelHbImg.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends a new taojinqi value and its image for the binding identified by id, both unencoded.
     */
    public void requestRefreshTaojinqi(int id, String taojinqi_val,String taojinqi_img, Callback<String> callback){
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("taojinqi_val", taojinqi_val);
        getBuilder.addParams("taojinqi_img",taojinqi_img);

        String requestUrl = String.format("%saccount!freshtaojinqi.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * Same params as requestBindHBImg but a different endpoint; allimg is sent under audit_img as
     * given.
     */
    public void requestBindHBImgToJd(int id, String allimg, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("audit_img", allimg);

        String requestUrl = String.format("%saccount!bindJdRealOrBtImg.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * Cancels the image audit for binding id; id is the only extra param.
     */
    public void requestCancelBindHBImg(int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));

        String requestUrl = String.format("%saccount!cancelHbImg.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Counterpart of requestCancelBindHBImg for the endpoint used by requestBindHBImgToJd; it
     * sends only id.
     */
    public void requestCancelBindHBImgToJd(int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));

        String requestUrl = String.format("%saccount!cancelJdBtImgAudit.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only id to cancel the pending repair submitted through requestRepairBuyerBind.
     */
    public void requestCancelRepairBuyerBind(int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));

        String requestUrl = String.format("%saccount!cancelAttachBindAudit.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Same single id param as requestCancelRepairBuyerBind, aimed at a separate endpoint.
     */
    public void requestCancelRepairBuyerBindToJd(int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        getBuilder.addParams("id", String.valueOf(id));

        String requestUrl = String.format("%saccount!cancelJdAttachBindAudit.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * id is a long here, unlike the int binding ids above, and goes out as its decimal string.
     */
    public void requestOrderinfoSimple(long id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!getorderinfo_simple.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * tbuser must be non-null: a null makes encode throw NullPointerException, which the catch
     * does not handle. oid is always sent, even when 0, unlike requestBuyerlist.
     */
    public void requestPicktask(long id, int oid, String tbuser, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!getorder.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("oid", String.valueOf(oid));
        try {
            getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //签名：token + 盐 + 任务id 的 MD5，转大写
        String token = HzmApplication.getInstance().getAccountData("key_token");
        // Worked case: with token abc and id 42, the hashed input is abc, then the salt, then 42.
        // The id in the hash is the same value sent under id above, so both come from one
        // variable.
        String md5_str = Util.MD5(token + "YOUR_SIGN_SALT" + String.valueOf(id));
        md5_str = md5_str.toUpperCase();
        getBuilder.addParams("signature", md5_str);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * type goes out as task_type. isflow, status and the page fields are passed through as decimal
     * strings.
     */
    public void requestOrderBuylist(int type, int isflow, int status, int pageIndex, int pageSize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!getorderbuylist.htm", urlPrefix);
        getBuilder.addParams("status", String.valueOf(status));
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("task_type", String.valueOf(type));
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //获取所有已过订单
    public void requestOverOrderBuylist(int isflow, int pageIndex, int pageSize, Callback<String> callback) {
        // Unlike requestOrderBuylist, no status or task_type is sent, only paging and isflow.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!overOrderList.htm", urlPrefix);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.addParams("isflow", String.valueOf(isflow));

        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Fetches one bought order by id, with tasktype sent as task_type.
     */
    public void requestOrderBuyinfo(long id, int tasktype, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!getorderbuyinfo.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Which params are sent depends on status. With 1 or 11, the non-empty item images and a
     * non-null paymoney are added. With 4 or 13, msgimg is added. Any other status adds none of
     * them. Example: status 4 with three images supplied still sends only msgimg.
     */
    public void requestUpdateOrderBuy(long id, int isflow, int status, String itemimgs1, String itemimgs2, String itemimgs3, String paymoney, String msgimg, String otherplatorderid, int checkresult, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%stask!updateorderbuystatus.htm", urlPrefix);

        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("status", String.valueOf(status));
        getBuilder.addParams("isflow", String.valueOf(isflow));
        // check_result is sent on every call, whatever the status.
        getBuilder.addParams("check_result", String.valueOf(checkresult));

        // otherplatorderid is optional: null or empty leaves the key off.
        if (!TextUtils.isEmpty(otherplatorderid)) {
            getBuilder.addParams("otherplatorderid", otherplatorderid);
        }
        if (status == 1 || status == 11) {
            if (!TextUtils.isEmpty(itemimgs1)) {
                getBuilder.addParams("itemimgs1", itemimgs1);
            }
            if (!TextUtils.isEmpty(itemimgs2)) {
                getBuilder.addParams("itemimgs2", itemimgs2);
            }
            if (!TextUtils.isEmpty(itemimgs3)) {
                getBuilder.addParams("itemimgs3", itemimgs3);
            }
            // paymoney is checked only for null, so an empty string is still sent, unlike the
            // image fields above.
            if (paymoney != null) {
                getBuilder.addParams("paymoney", paymoney);
            }
        } else if (status == 4 || status == 13) {
            getBuilder.addParams("msgimg", msgimg);
        }


        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Type 0 keeps getNormalBuilder, so no stored account fields are sent. Any other type replaces
     * it with getLoginBuilder, discarding the first builder. mobile and type are always sent.
     */
    public void requestSendCode(String userid, String mobile, int type, Callback<String> callback) {
        GetBuilder getBuilder = getNormalBuilder();
        if (type != 0) {
            getBuilder = getLoginBuilder();
        }
        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("type", String.valueOf(type));

        String requestUrl = String.format("%su!sendcode.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * userid is sent explicitly as a decimal string on a builder that carries no stored account
     * fields.
     */
    public void requestVerifyCode(int userid, String mobile, String code, Callback<String> callback) {
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("code", code);
        getBuilder.addParams("userid", String.valueOf(userid));

        String requestUrl = String.format("%su!checkcode.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Uses the builder without account fields; mobile, code and the new password go out as plain
     * params.
     */
    public void requestResetpwd(String mobile, String code, String password, Callback<String> callback) {
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("code", code);
        getBuilder.addParams("password", password);

        String requestUrl = String.format("%su!restpwd.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Uses the login builder, so the stored userid and token travel with the old and new password.
     */
    public void requestUpdatepwd(String opassword, String password, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("opassword", opassword);
        getBuilder.addParams("password", password);

        String requestUrl = String.format("%su!uppwd.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Argument order is pagesize then pageindex, the reverse of requestAppeallistNew; callers must
     * match this order.
     */
    public void requestMoneyHistorylist(int type, int pagesize, int pageindex, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.addParams("pageSize", String.valueOf(pagesize));
        getBuilder.addParams("pageIndex", String.valueOf(pageindex));

        String requestUrl = String.format("%su!getusermoneylist.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestCount(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%su!getnum.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    //申诉
    public void requestAddAppeal(int beuserid, int tasktype, long bid, String appealtype, String appealreason, String appealimg, Callback<String> callback) {
        // bid is sent as orderid and tasktype as task_type. appealtype and appealreason are
        // URL-encoded and must be non-null. appealimg is optional, and is sent unencoded when
        // present.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("beuserid", String.valueOf(beuserid));
        getBuilder.addParams("orderid", String.valueOf(bid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        try {
            getBuilder.addParams("appealtype", URLEncoder.encode(appealtype, "UTF-8"));
            getBuilder.addParams("appealreason", URLEncoder.encode(appealreason, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (appealimg != null) {
            getBuilder.addParams("appealimg", appealimg);
        }
        String requestUrl = String.format("%sapp!newAddAppeal.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Argument order is pageindex then pagesize, the reverse of requestMoneyHistorylist; swapping
     * them would swap the page fields on the wire.
     */
    public void requestAppeallistNew(int type, int pageindex, int pagesize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.addParams("pageSize", String.valueOf(pagesize));
        getBuilder.addParams("pageIndex", String.valueOf(pageindex));

        String requestUrl = String.format("%sapp!newappeallist.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Fetches the appeal dialog for one order; orderid is the only extra param.
     */
    public void requestAppealContent(long orderid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));

        String requestUrl = String.format("%sapp!appealDialogList.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //申请继续申诉
    public void requestAppealUncancelOrder(long orderid, int taskType, Callback<String> callback) {
        // Sends orderid and task_type only.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(taskType));
        String requestUrl = String.format("%sapp!uncancelOrder.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //完成或撤销申诉
    public void requestOverOrCancelAppeal(long orderid, int status, Callback<String> callback) {
        // status is passed through as a decimal string.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("status", String.valueOf(status));
        String requestUrl = String.format("%sapp!overOrCancelAppeal.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //取消订单
    public void requestApplyCancelOrder(long orderid, int tasktype, int reason, Callback<String> callback) {
        // reason is an int code, passed through as a decimal string alongside orderid and
        // task_type.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        getBuilder.addParams("reason", String.valueOf(reason));
        String requestUrl = String.format("%sapp!applyCancelOrder.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //确认取消订单
    public void requestSureCancelOrder(long orderid, int tasktype, Callback<String> callback) {
        // Same two params as requestAppealUncancelOrder, aimed at the confirm endpoint.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        String requestUrl = String.format("%sapp!sureCancelOrder.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //回复申诉
    public void requestReplyAppeal(long orderid, int tasktype, String content, Callback<String> callback) {
        // content must be non-null; it is URL-encoded before being added, so a null throws out of
        // this method.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        try {
            getBuilder.addParams("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String requestUrl = String.format("%sapp!backAppeal.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //申请平台介入
    public void requestPlatJoinAppeal(long orderid, Callback<String> callback) {
        // Sends orderid only.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        String requestUrl = String.format("%sapp!applyPlatJoin.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * The type argument is sent under the key id.
     */
    public void requestRule(int type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(type));

        String requestUrl = String.format("%ssys!getrulemsg.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Bare builder: it sends no version, device or account fields, only devicetype with the fixed
     * value 1.
     */
    public void requestVersion(Callback<String> callback) {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.addParams("devicetype", "1");

        String requestUrl = String.format("%ssys!version.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestInvite(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%sinv!index.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * The passed userid and token are added after getLoginBuilder may already have added the
     * stored ones under the same keys.
     */
    public void requestSysmessage(String userid, String token, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("userid", userid);
        getBuilder.addParams("token", token);

        String requestUrl = String.format("%su!getsysmessage.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Same userid and token handling as requestSysmessage, against a different endpoint.
     */
    public void requestMessage(String userid, String token, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("userid", userid);
        getBuilder.addParams("token", token);

        String requestUrl = String.format("%su!getmessage.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Same userid and token handling as requestSysmessage, plus the message id.
     */
    public void requestReadMessage(String userid, String token, int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("userid", userid);
        getBuilder.addParams("token", token);
        getBuilder.addParams("id", String.valueOf(id));

        String requestUrl = String.format("%su!setmessageread.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * id, isflow and cancel_type are passed through as decimal strings.
     */
    public void requestCancelTask(long id, int isflow, int cancel_type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("cancel_type", String.valueOf(cancel_type));

        String requestUrl = String.format("%stask!buycencaltask.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * qq is sent unencoded.
     */
    public void requestBindqq(String qq, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("qq", qq);

        String requestUrl = String.format("%su!upqq.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * avtpath is sent as given, without encoding.
     */
    public void requestUploadAvatar(String avtpath, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!upavt.htm", urlPrefix);

        getBuilder.addParams("avtpath", avtpath);

        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * type is passed through as a decimal string.
     */
    public void requestUptoken(int type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%su!getqiniutoken.htm", urlPrefix);
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * df is passed through as a decimal string.
     */
    public void requestOrderlistCount(int df, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!getorderplatcount.htm", urlPrefix);
        getBuilder.addParams("df", String.valueOf(df));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestNotice(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%ssys!notice.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * cname must be non-null, because it is URL-encoded; idcardpic is sent unencoded.
     */
    public void requestUploadIDCard(String cname, String idcardpic, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        try {
            getBuilder.addParams("cname", URLEncoder.encode(cname, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.addParams("idcardpic", idcardpic);
        String requestUrl = String.format("%su!upidcard.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestFreezeReason(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%su!getfreeze.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestUnapprovedReason(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%su!getidcardreason.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Each of the eleven fields is added only when non-null, so an empty string is still sent
     * while null leaves the key off.
     */
    public void requestUploadMobileInfo(String model, String systemversion, String msisdn, String iccid, String imsi, String resolution, String cpunumber, String position, String mac, String isroot, String remarks, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        if (model != null)
            getBuilder.addParams("model", model);
        if (systemversion != null)
            getBuilder.addParams("systemversion", systemversion);
        if (msisdn != null)
            getBuilder.addParams("msisdn", msisdn);
        if (iccid != null)
            getBuilder.addParams("iccid", iccid);
        if (imsi != null)
            getBuilder.addParams("imsi", imsi);
        if (resolution != null)
            getBuilder.addParams("resolution", resolution);
        if (cpunumber != null)
            getBuilder.addParams("cpunumber", cpunumber);
        if (position != null)
            getBuilder.addParams("position", position);
        if (mac != null)
            getBuilder.addParams("mac", mac);
        if (isroot != null)
            getBuilder.addParams("isroot", isroot);
        if (remarks != null)
            getBuilder.addParams("remarks", remarks);

        String requestUrl = String.format("%su!addmobinfo.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestSignIn(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%su!signin.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestSignInAward(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%su!signinaward.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //新手任务
    public void requestNewHandTask(Callback<String> callback) {
        // Endpoint path is ut.htm directly under urlPrefix, with only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%sut.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * taskid is the only extra param, sent as a decimal string.
     */
    public void requestNewHandTaskMoney(int taskid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String requestUrl = String.format("%sut!subtask.htm", urlPrefix);
        getBuilder.addParams("taskid", String.valueOf(taskid));
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //request ConnectList
    public void requestConnectedUserList(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%smsg!connectedUserList.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //request MessageDetail
    public void requestConnectedMessageDetail(int talkid, Callback<String> callback) {
        // talkid is sent under the key id.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%smsg!dialogContent.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(talkid));
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * talkid goes out as id and tasktype as task_type; the ids and type are decimal strings.
     * content must be non-null, since it is URL-encoded.
     */
    public void requestSendMessage(int talkid, int tasktype, long bid, int s_userid, int r_userid, String content, int type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%smsg!sendMsg.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(talkid));
        getBuilder.addParams("bid", String.valueOf(bid));
        getBuilder.addParams("s_userid", String.valueOf(s_userid));
        getBuilder.addParams("r_userid", String.valueOf(r_userid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        try {
            getBuilder.addParams("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * isflow and paging are the only extra params.
     */
    public void requestCancelOrderList(int isflow, int pageIndex, int pageSize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!canceledOrderList.htm", urlPrefix);
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //搜索订单
    public void requestSearchOrderList(int isflow, int isover, int pageIndex, int pageSize, String keyword, Callback<String> callback) {
        // keyword must be non-null, since it is URL-encoded; isflow, isover and paging go out as
        // decimal strings.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!searchorderbuylist.htm", urlPrefix);
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("isover", String.valueOf(isover));
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));

        try {
            getBuilder.addParams("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //广告推广任务
    public void requestAdPromoteTask(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!getAdPromoteTask.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //提交广告推广任务
    public void requestSubmitAdPromoteTask(int aid, String mobile, String imgs, String userdata1, String userdata2, String userdata3, Callback<String> callback) {
        // aid is the only number. The five strings are sent unencoded, with the three userdata
        // values under userdata_1 to userdata_3.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!submitAdPromoteTask.htm", urlPrefix);
        getBuilder.addParams("aid",String.valueOf(aid));
        getBuilder.addParams("mobile",mobile);
        getBuilder.addParams("imgs",imgs);
        getBuilder.addParams("userdata_1", userdata1);
        getBuilder.addParams("userdata_2", userdata2);
        getBuilder.addParams("userdata_3", userdata3);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Fetches any absolute URL given by the caller, with no params added and no urlPrefix applied.
     */
    public void requestCheckGoodsId(String url, Callback<String> callback) {
        GetBuilder getBuilder = OkHttpUtils.get();
        RequestCall call = getBuilder.url(url).build();
        call.execute(callback);
    }

    //询问系统状态
    public void requestAskSystemState(Callback<String> callback) {
        // Fixed absolute URL that depends on neither urlPrefix nor hzm.server; no params are sent.
        String requestUrl = "http://203.0.113.20/index!ask.htm";
        GetBuilder getBuilder = OkHttpUtils.get();
        RequestCall call = getBuilder.url(requestUrl).build();
        call.execute(callback);
    }

    //获取当前补丁版本号
    public void requestAPatchVersion(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%ssys!patchVersion.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //催款
    public void requestHurryMoney(long id, Callback<String> callback) {
        // id is the only extra param.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!hurryRefund.htm", urlPrefix);
        getBuilder.addParams("id",String.valueOf(id));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //获取在线客服平台号
    public void requestChatServicePlat(Callback<String> callback) {
        // Re-reads hzm.server instead of using urlPrefix; this gives the same base unless the
        // property changed after the instance was built. Bare builder, so no shared params are
        // sent.
        String requestUrl = System.getProperty("hzm.server", "http://203.0.113.10/") + "sys!serviceplat.htm";
        GetBuilder getBuilder = OkHttpUtils.get();
        RequestCall call = getBuilder.url(requestUrl).build();
        call.execute(callback);
    }

    /**
     * qqString is sent unencoded under qq.
     */
    public void requestChangeQQ(String qqString, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!revqq.htm", urlPrefix);
        getBuilder.addParams("qq", qqString);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * newName, code and pwd are sent unencoded.
     */
    public void requestChangeUserName(String newName, String code, String pwd, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!revuname.htm", urlPrefix);
        getBuilder.addParams("newname", newName);
        getBuilder.addParams("code", code);
        getBuilder.addParams("pwd", pwd);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * cname is sent as receivename. county falls back to city in the same way as
     * requestBuyerupdate, and cname, province, city, address and the chosen region must be
     * non-null for encode.
     */
    public void requestChangeAddress(int id, String cname, String province, String city, String county, String address, String tel, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("tel", tel);

        String regionstr = county;
        if (TextUtils.isEmpty(county)) {
            regionstr = city;
        }

        try {
            getBuilder.addParams("receivename", URLEncoder.encode(cname, "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(province, "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(city, "UTF-8"));
            getBuilder.addParams("county", URLEncoder.encode(regionstr, "UTF-8"));
            getBuilder.addParams("address", URLEncoder.encode(address, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String requestUrl = String.format("%saccount!revrecaddrinfo.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * id is the only extra param.
     */
    public void requestCancelChangeAddress(int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!cancelrevrecaddrinfo.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(id));

        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Downloads the given absolute URL with no params; the FileCallBack receives the result
     * instead of a string callback.
     */
    public void download(String url, FileCallBack fileCallBack) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(fileCallBack);
    }

    /**
     * Paging is the only extra param.
     */
    public void requestSysMessage(int pageIndex, int pageSize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%smsg!sysmsg.htm", urlPrefix);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestbBindbuyerAccList(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!bindbuyeracclist.htm", urlPrefix);
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * id is the only extra param.
     */
    public void requestMyHabit(int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!habitmodel.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * tbplattype is sent under tmallplat; all five values are decimal strings.
     */
    public void requestSaveHabit(int id, int devicetype, int tbplattype, int paytype, int backtype, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!savehabit.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("devicetype", String.valueOf(devicetype));
        getBuilder.addParams("tmallplat", String.valueOf(tbplattype));
        getBuilder.addParams("paytype", String.valueOf(paytype));
        getBuilder.addParams("backtype", String.valueOf(backtype));

        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestCancelDispatchTask(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!canceltrigger.htm", urlPrefix);

        getBuilder.url(requestUrl);

        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * clientid is always sent. Each of the four bind ids is added only when non-zero, keeping its
     * slot key. Example: 5, 0, 7, 0 sends bindid_1=5 and bindid_3=7 and nothing for slots 2 and 4.
     */
    public void requestTriggerTask(String clientid, int bindid_1, int bindid_2, int bindid_3, int bindid_4, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!trigger.htm", urlPrefix);
        getBuilder.addParams("clientid", clientid);
        if (bindid_1 != 0) {
            getBuilder.addParams("bindid_1", String.valueOf(bindid_1));
        }

        if (bindid_2 != 0) {
            getBuilder.addParams("bindid_2", String.valueOf(bindid_2));
        }

        if (bindid_3 != 0) {
            getBuilder.addParams("bindid_3", String.valueOf(bindid_3));
        }

        if (bindid_4 != 0) {
            getBuilder.addParams("bindid_4", String.valueOf(bindid_4));
        }

        getBuilder.url(requestUrl);


        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //停止派发任务
    public void requestCancelStat(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!cancelstat.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //查询任务竞争状态
    public void requestTriggerStatus(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!triggerstatus.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //获取任务竞争结果
    public void requestWaitResult(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%stask!waitresult.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Sends only the shared login fields.
     */
    public void requestTakeAccounts(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!takeaccounts.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //设置接单偏好
    public void requestSaveSendAcc(int plat, int bindid, int specialtype, int devicetype, int paytype, int backtype, int tmallplat, int price_min, int price_max, Callback<String> callback) {
        // All nine values are always sent as decimal strings, including both price bounds, with no
        // conditional keys.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!savesendacc.htm", urlPrefix);
        getBuilder.addParams("plat", String.valueOf(plat));
        getBuilder.addParams("bindid", String.valueOf(bindid));
        getBuilder.addParams("devicetype", String.valueOf(devicetype));
        getBuilder.addParams("paytype", String.valueOf(paytype));
        getBuilder.addParams("backtype", String.valueOf(backtype));
        getBuilder.addParams("specialtype", String.valueOf(specialtype));
        getBuilder.addParams("tmallplat", String.valueOf(tmallplat));
        getBuilder.addParams("price_min", String.valueOf(price_min));
        getBuilder.addParams("price_max", String.valueOf(price_max));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //设置小号接单状态
    public void requestSetAccTake(int bindid, int status, Callback<String> callback) {
        // bindid and status are the only extra params.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!setaccnotake.htm", urlPrefix);
        getBuilder.addParams("bindid", String.valueOf(bindid));
        getBuilder.addParams("status", String.valueOf(status));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //微博 短链接 转接口
    public void requestShortUrl(String longUrl, Callback<String> callback) {
        // The base comes from the hzm.server property, falling back to a different default only
        // when it is unset; when the property is set, this call goes to that same server. source
        // is a fixed constant, and url_long is sent unencoded.
        GetBuilder getBuilder = new GetBuilder();
        String requestUrl = System.getProperty("hzm.server", "http://api.t.sina.com.cn/") + "short_url/shorten.json";
        getBuilder.addParams("source", "YOUR_WEIBO_APP_KEY");
        getBuilder.addParams("url_long", longUrl);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //获取成功列表
    public void requestSuccessSendList(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%ssys!sucsendlst.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //获取成功列表New
    public void requestSuccessSendListNew(Callback<String> callback) {
        // Sends only the shared login fields.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%ssys!bubble.htm", urlPrefix);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //更新历史订单编号
    public void requestBindTbHistoryOrderId(int id, String orderId, Callback<String> callback) {
        // orderId is sent unencoded as tbhisorderid.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!UptbHisorderid.htm", urlPrefix);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("tbhisorderid", orderId);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //更新淘宝 类目
    public void requestBindTbCategory(int id, String tbCategory, Callback<String> callback) {
        // tbCategory is sent unencoded, unlike the encoded tbcategory in requestBuyerupdate.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%saccount!UptbCategory.htm", urlPrefix);
        getBuilder.addParams("tbcategory", tbCategory);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //特惠列表请求
    public void requestTaoCategoryGoodsList(int type, int pageIndex, int pageSize, Callback<String> callback) {
        // type and paging are passed through as decimal strings.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%staoke!list.htm", urlPrefix);
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //9.9之王
    public void requestTaoNineByGoodsList(int pageIndex, int pageSize, Callback<String> callback) {
        // Paging is the only extra param.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%staoke!nineby.htm", urlPrefix);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //首页推荐
    public void requestTaoRecommendGoodsList(int pageIndex, int pageSize, Callback<String> callback) {
        // Paging is the only extra param.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%staoke!recommend.htm", urlPrefix);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //精品热卖
    public void requestTaoHotGoodsList(int pageIndex, int pageSize, Callback<String> callback) {
        // Paging is the only extra param.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%staoke!top.htm", urlPrefix);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //搜索请求
    public void requestTaoSearchyGoodsList(String keyword, int sort, int pageIndex, int pageSize, Callback<String> callback) {
        // The catch takes every Exception, so a null keyword makes encode throw and kw is simply
        // left off, while the request still goes out.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%staoke!search.htm", urlPrefix);
        try {
            getBuilder.addParams("kw", URLEncoder.encode(keyword, "UTF-8"));
        } catch (Exception e) {
        }
        getBuilder.addParams("sort", String.valueOf(sort));
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //淘宝首页 爆品banner
    public void requestTaoHotBannerGoodsList(int pageIndex, int pageSize, Callback<String> callback) {
        // Paging is the only extra param.
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%staoke!navgoods.htm", urlPrefix);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //ddq 商品列表，type 为 -1 时不传类型
    public void requestPointBuyGoodsList(int type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String requestUrl = String.format("%staoke!ddq.htm", urlPrefix);
        // Any value other than -1, including 0, is sent.
        if (type != -1) {
            getBuilder.addParams("type", String.valueOf(type));
        }
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //聚划算
    public void requestJuHuaSuanGoodsList(int page, Callback<String> callback) {
        // Bare builder with no shared fields; the whole query is formatted into the URL. The base
        // comes from hzm.server, falling back to its own default only when the property is unset.
        // One currentTimeMillis reading fills both ostimeLower and the trailing _ param. Example:
        // page 3 at time T gives page=3, ostimeLower=T and _=T.
        GetBuilder getBuilder = OkHttpUtils.get();
        long mills = System.currentTimeMillis();
        String requestUrl = String.format(System.getProperty("hzm.server", "https://ju.taobao.com/") + "json/tg/ajaxGetItemsV2.json?page=%s&psize=100&type=0&label=flsremind&scene=fls&stype=psort&rank=&rank=&jview=all&includeForecast=false&ostimeLower=%s&_=%s",
                page, mills, mills);
        getBuilder.url(requestUrl);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }
}
