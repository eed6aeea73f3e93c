package com.velvivan.hzm.rx.rxqiniu;

/**
 * A failed Qiniu upload, carrying the id of the image view whose picture failed.
 */
public class QiniuUploadError extends Exception {

    private int viewID;

    public QiniuUploadError(int viewID) {
        super("qiniu upload failed for view " + viewID);
        this.viewID = viewID;
    }

    public int getViewID() {
        return viewID;
    }
}
