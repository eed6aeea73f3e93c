/*
 * Plain bean holding the last message text and a status code, with a getter and setter for each;
 * this class does not interpret the status.
 */
package com.velvivan.hzm.data;

/**
 * The last system message shown on home.
 */
public class MessageHomeData {
    private String lastcontent;
    private int status;

    public String getLastcontent() {
        return lastcontent;
    }

    public void setLastcontent(String lastcontent) {
        this.lastcontent = lastcontent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
