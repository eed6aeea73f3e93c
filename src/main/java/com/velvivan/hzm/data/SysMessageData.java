/*
 * Stores a message's int id, its itime text and its content, each with an unchecked getter and
 * setter.
 */
package com.velvivan.hzm.data;

/**
 * One system message.
 */
public class SysMessageData {
    private int id;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String itime;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
