/*
 * Plain bean with only the notice title and its getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * The home notice.
 */
public class NoticeData {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
