/*
 * Holds one position-matched pair of a view id and its ImageData. The zip in RxQiniu builds it,
 * and its flatMap reads it back to start that image's upload.
 */
package com.velvivan.hzm.rx.rxqiniu;

import com.velvivan.hzm.data.ImageData;

public class ViewSendObject {

    private Integer viewID;
    private ImageData imageData;

    public ViewSendObject(Integer viewID, ImageData imageData) {
        this.viewID = viewID;
        this.imageData = imageData;
    }

    public Integer getViewID() {
        return viewID;
    }

    public void setViewID(Integer viewID) {
        this.viewID = viewID;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }
}
