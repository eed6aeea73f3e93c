/*
 * Vertical layout that stacks a MyCustomUploadImageView above a grey caption showing the same
 * title. The constructor builds both views, adds them in that order and then resizes the image.
 * Callers reach the inner image view through its getter to set upload state, URLs or the token
 * helper, and reach the caption through getTitleView.
 */
package com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvivan.hzm.utils.Util;

/**
 * 主要是一个图形，加上一个标题
 */
public class MyCustomUploadImageWithTitleView extends LinearLayout {

    private Context context;
    private MyCustomUploadImageView myCustomUploadImageView;

    public MyCustomUploadImageView getMyCustomUploadImageView() {
        return myCustomUploadImageView;
    }

    private TextView titleView;

    public TextView getTitleView() {
        return titleView;
    }

    public MyCustomUploadImageWithTitleView(Context context, String title, int id, int holderResId) {
        this(context, title, id, holderResId, "");
    }

    public MyCustomUploadImageWithTitleView(Context context, String title, int id, int holderResId, String imgUrl) {
        super(context, null, 0);

        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);

        this.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        myCustomUploadImageView = new MyCustomUploadImageView(context, title, id, holderResId, imgUrl);

        titleView = createTitleView(title);


        // add
        this.addView(myCustomUploadImageView);
        this.addView(titleView);


        // modifi
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myCustomUploadImageView.getLayoutParams();
        // The cast relies on addView having given the image LinearLayout params, so this must stay
        // after the addView calls.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // The image is a fixed 97dp square. The bottom margin of 5 is raw pixels and is not
        // converted like the size.
        params.bottomMargin = 5;
        params.height = Util.dp2px(context, 97);
        params.width = Util.dp2px(context, 97);
        myCustomUploadImageView.setLayoutParams(params);
    }


    private TextView createTitleView(String title) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        tv.setLayoutParams(params);
        tv.setText(title);
        tv.setTextColor(Color.parseColor("#767676"));
        // Size is in dp rather than sp, so the caption does not follow the user's font scaling.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

        return tv;
    }

}
