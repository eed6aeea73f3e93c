/*
 * Plain bean with a status code, an image string, a mobile number and userdata_1, each read and
 * written through its getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * The user's own submission of an ad-promotion task.
 */
public class AdPromoteTaskMyData {
    private int status;
    /**
     * Kept as a single String; this class does not split it into separate images.
     */
    private String imgs;
    private String mobile;
    private String userdata_1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserdata_1() {
        return userdata_1;
    }

    public void setUserdata_1(String userdata_1) {
        this.userdata_1 = userdata_1;
    }
}
