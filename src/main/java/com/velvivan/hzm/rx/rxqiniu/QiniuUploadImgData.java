/*
 * Pairs one successful upload's ImageData, which holds local and remote paths, with the id of the
 * view it belongs to. RxQiniu emits these.
 */
package com.velvivan.hzm.rx.rxqiniu;

import com.velvivan.hzm.data.ImageData;

public class QiniuUploadImgData {

    private ImageData imageData;
    private Integer imgviewID;

    public QiniuUploadImgData(ImageData imageData, Integer imgviewID) {
        this.imageData = imageData;
        this.imgviewID = imgviewID;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public Integer getImgviewID() {
        return imgviewID;
    }

    public void setImgviewID(Integer imgviewID) {
        this.imgviewID = imgviewID;
    }
}
