/*
 * Holds a keyword with its position and sort message strings, extending BaseData.
 */
package com.velvivan.hzm.data;

import android.databinding.Bindable;

public class KeywordData extends BaseData {
    private String keyword;
    private String position;
    private String sortmsg;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSortmsg() {
        return sortmsg;
    }

    public void setSortmsg(String sortmsg) {
        this.sortmsg = sortmsg;
    }

    @Bindable
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
