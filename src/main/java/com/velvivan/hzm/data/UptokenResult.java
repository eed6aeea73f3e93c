/*
 * Result record carrying a path string and an uptoken string; both accessors pass values through
 * unchanged, and each returns null until set.
 */
package com.velvivan.hzm.data;

public class UptokenResult extends BaseResult {

    private String path;
    private String uptoken;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }
}
