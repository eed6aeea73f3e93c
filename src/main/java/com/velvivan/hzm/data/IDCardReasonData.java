package com.velvivan.hzm.data;

/**
 * Why the ID card was rejected.
 */
public class IDCardReasonData {
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
