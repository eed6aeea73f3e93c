package com.velvivan.hzm.data;

/**
 * Text review a task asks for.
 */
public class WenziData {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
