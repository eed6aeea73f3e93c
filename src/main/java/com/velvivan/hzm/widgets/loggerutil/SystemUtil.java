package com.velvivan.hzm.widgets.loggerutil;

/**
 * 对象转字符串: arrays are written by ArrayUtil, anything else by its toString, null as "null".
 */
public class SystemUtil {

    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (ArrayUtil.isArray(object)) {
            return String.valueOf(ArrayUtil.arrayToString(object).second);
        }
        return object.toString();
    }
}
