package com.velvivan.hzm;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name string; any sender or receiver that checks it must use this exact text.
         */
        public static final String hzm = "getui.permission.GetuiService.com.velvivan.hzm";
        /**
         * Signature permission that only this app holds: below API 33 the app's own receivers
         * take broadcasts only from its holders, since RECEIVER_NOT_EXPORTED is not there.
         */
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.velvivan.hzm.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
