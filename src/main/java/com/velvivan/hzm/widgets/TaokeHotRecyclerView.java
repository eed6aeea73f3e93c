/*
 * A RecyclerView subclass whose shorter constructors chain into the three-argument one, passing -1
 * as the default style when none is given, plus two package-visible int fields.
 */
package com.velvivan.hzm.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TaokeHotRecyclerView extends RecyclerView {

    public TaokeHotRecyclerView(Context context) {
        this(context, null);
    }

    public TaokeHotRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TaokeHotRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int lastX;
    int lastY;
}
