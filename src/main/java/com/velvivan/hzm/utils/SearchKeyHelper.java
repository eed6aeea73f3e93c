package com.velvivan.hzm.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.constant.AppConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent search keywords, newest first, kept as a JSON array under "key_search_recent".
 */
public class SearchKeyHelper {

    /**
     * At most this many keywords are kept.
     */
    private static final int MAX_KEYS = 10;

    /**
     * Puts the keyword first, dropping an earlier copy of it and the oldest beyond the limit.
     * Empty keywords are not kept.
     */
    public static void saveSearchKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> keys = readSearchKeys();
        keys.remove(key);
        keys.add(0, key);
        while (keys.size() > MAX_KEYS) {
            keys.remove(keys.size() - 1);
        }
        updateAllSearchKey(keys);
    }

    /**
     * Stores the given list as the whole history.
     */
    public static void updateAllSearchKey(List<String> keys) {
        if (keys == null || keys.size() == 0) {
            HzmApplication.getInstance().setAccountData(AppConstant.KEY_SEARCH_RECENT, "");
        } else {
            HzmApplication.getInstance().setAccountData(AppConstant.KEY_SEARCH_RECENT, JSON.toJSONString(keys));
        }
    }

    private static List<String> readSearchKeys() {
        String value = HzmApplication.getInstance().getAccountData(AppConstant.KEY_SEARCH_RECENT);
        List<String> keys = null;
        if (!TextUtils.isEmpty(value)) {
            try {
                keys = JSON.parseArray(value, String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keys == null ? new ArrayList<String>() : new ArrayList<String>(keys);
    }
}
