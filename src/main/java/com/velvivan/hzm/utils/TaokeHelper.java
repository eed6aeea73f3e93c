package com.velvivan.hzm.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;

/**
 * Opens a good through the Baichuan trade SDK.
 */
public class TaokeHelper {

    /**
     * Opens the coupon page when the good has one, else the good's own page. The trade's outcome
     * goes to the callback.
     */
    public static void jumpToTB(Activity activity, String couponUrl, String tbUrl, AlibcTradeCallback callback) {
        String url = TextUtils.isEmpty(couponUrl) ? tbUrl : couponUrl;
        AlibcTrade.openByUrl(activity, url, callback);
    }
}
