// Stand-in for Baichuan's AlibcTradeInitCallback (Alibaba Baichuan trade SDK, not served by
// Maven Central).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
