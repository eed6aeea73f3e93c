package com.velvivan.hzm.data;

import java.io.Serializable;

/**
 * One page of the image viewer: the view it belongs to and its caption.
 */
public class ImgData implements Serializable {
    private int mPositionId;
    private String mTitle;
    private String mName;

    public ImgData(int positionId, String title, String name) {
        this.mPositionId = positionId;
        this.mTitle = title;
        this.mName = name;
    }

    public int getmPositionId() {
        return mPositionId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmName() {
        return mName;
    }
}
