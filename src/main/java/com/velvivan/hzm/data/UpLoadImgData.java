/*
 * Describes one grid slot by an int status, a title, an int type and an image url, all reached
 * through unchecked accessors.
 */
package com.velvivan.hzm.data;

/**
 * One slot of the upload grid.
 */
public class UpLoadImgData {
    /**
     * Plain ints default to 0, so a new slot has status 0 and type 0 until a setter runs.
     */
    private int status;
    private String title;
    private int type;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
