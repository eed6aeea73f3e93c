package com.velvivan.hzm;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name string; any sender or receiver that checks it must use this exact text.
         */
        public static final String hzm = "getui.permission.GetuiService.com.velvivan.hzm";
    }
}
