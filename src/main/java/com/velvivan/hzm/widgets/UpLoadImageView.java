/*
 * An ImageView that also carries an ImageData object, set and read through a plain setter and
 * getter; the constructors chain down to the three-argument one with defStyleAttr 0.
 */
package com.velvivan.hzm.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velvivan.hzm.data.ImageData;

public class UpLoadImageView extends ImageView {
    /**
     * Null until setImageData is called; stored as given.
     */
    private ImageData imageData;

    public UpLoadImageView(Context context) {
        this(context, null);
    }

    public UpLoadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public com.velvivan.hzm.data.ImageData getImageData() {
        return imageData;
    }

    public void setImageData(com.velvivan.hzm.data.ImageData imageData) {
        this.imageData = imageData;
    }
}
