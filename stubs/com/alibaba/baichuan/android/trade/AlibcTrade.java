// Stand-in for Baichuan's AlibcTrade (the trade service can't be reached): opening a good or a
// coupon page shows its URL (an ACTION_VIEW intent from the activity, which is also the record of
// what was asked), and the trade then ends unpaid: the callback gets onFailure(CODE_NOT_PAID, ...)
// on the main thread and never onTradeSuccess.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;

public class AlibcTrade {

    /** The page was left without paying. */
    public static final int CODE_NOT_PAID = 1;
    /** The page could not be shown. */
    public static final int CODE_NOT_SHOWN = 2;

    public static void openByUrl(Activity activity, String url, final AlibcTradeCallback callback) {
        boolean shown = false;
        if (url != null && url.length() > 0) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                shown = true;
            } catch (ActivityNotFoundException e) {
                shown = false;
            }
        }
        final int code = shown ? CODE_NOT_PAID : CODE_NOT_SHOWN;
        final String msg = shown ? "not paid" : "cannot open " + url;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(code, msg);
                }
            });
        }
    }
}
