package com.velvivan.hzm.data;

/**
 * Envelope of every app-server reply: status 0 is success, 102 means the session is no longer
 * logged in, 103 means the account is frozen; msg is the text shown to the user.
 */
public class BaseResult {
    private int status;
    private String msg;

    public boolean isSuccess() {
        return status == 0;
    }

    public boolean isfreeze() {
        return status == 103;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
