package com.velvivan.hzm.widgets.myswiperefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container. It is the support SwipeRefreshLayout, so
 * MySwipeRefreshLayout.OnRefreshListener is SwipeRefreshLayout.OnRefreshListener and the same
 * listener also serves SuperListview.setRefreshListener.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
