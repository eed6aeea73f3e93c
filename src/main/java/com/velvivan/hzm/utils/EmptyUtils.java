package com.velvivan.hzm.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks for any object.
 */
public class EmptyUtils {

    /**
     * True for null, an empty text, collection, map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
