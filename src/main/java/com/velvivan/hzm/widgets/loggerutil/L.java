package com.velvivan.hzm.widgets.loggerutil;

import android.util.Log;

/**
 * 日志工具: debug output through android.util.Log. With arguments the message is a
 * String.format pattern.
 */
public class L {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }
}
