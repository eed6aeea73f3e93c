/*
 * Plain bean pairing a local file path with its uploaded path and a creation time, each with a
 * getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * A picked local image; httpPath stays null until it is uploaded.
 */
public class ImageData {
    private String path;
    private String httpPath;
    /**
     * Holds 0 until setCreateTime is called.
     */
    private long createTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHttpPath() {
        return httpPath;
    }

    public void setHttpPath(String httpPath) {
        this.httpPath = httpPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
