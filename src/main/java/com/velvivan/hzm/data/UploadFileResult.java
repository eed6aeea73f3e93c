/*
 * Result record that adds one string, webpath, with a plain getter and setter.
 */
package com.velvivan.hzm.data;

public class UploadFileResult extends BaseResult {

    private String webpath;

    public String getWebpath() {
        return webpath;
    }

    public void setWebpath(String webpath) {
        this.webpath = webpath;
    }
}
