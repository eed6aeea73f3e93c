/*
 * Holds up to three image paths, a review text and a spec string for one picture-and-text review,
 * each a mutable string with a plain getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * Picture-and-text review a task asks for.
 */
public class TuwenData {
    /**
     * The three image slots are independent: any of them stays null until set, and nothing here
     * requires them to be filled in order.
     */
    private String imgpath1;
    private String imgpath2;
    private String imgpath3;
    private String message_tw;
    private String spec1;

    public String getImgpath1() {
        return imgpath1;
    }

    public void setImgpath1(String imgpath1) {
        this.imgpath1 = imgpath1;
    }

    public String getImgpath2() {
        return imgpath2;
    }

    public void setImgpath2(String imgpath2) {
        this.imgpath2 = imgpath2;
    }

    public String getImgpath3() {
        return imgpath3;
    }

    public void setImgpath3(String imgpath3) {
        this.imgpath3 = imgpath3;
    }

    public String getMessage_tw() {
        return message_tw;
    }

    public void setMessage_tw(String message_tw) {
        this.message_tw = message_tw;
    }

    public String getSpec1() {
        return spec1;
    }

    public void setSpec1(String spec1) {
        this.spec1 = spec1;
    }
}
