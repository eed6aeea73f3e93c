/*
 * Exposes one ImageAdapter instance whose binding method draws a Drawable bound to android:src
 * into an ImageView.
 */
package com.velvivan.hzm;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AppComponent implements DataBindingComponent {
    ImageAdapter imageAdapter = new ImageAdapter();

    @Override
    public ImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    public class ImageAdapter {
        /**
         * A null Drawable passed here clears the image, since setImageDrawable accepts null.
         */
        @BindingAdapter(requireAll = false, value = {"android:src"})
        public void setImageUrl(ImageView imageView, Drawable platIconDrawable) {
            imageView.setImageDrawable(platIconDrawable);
        }
    }
}
