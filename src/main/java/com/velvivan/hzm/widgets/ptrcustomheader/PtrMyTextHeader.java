/*
 * A FrameLayout holding one centred grey TextView, whose text is changed by the pull-to-refresh
 * frame through its PtrUIHandler callbacks. The reset, prepare, begin and complete callbacks each
 * set a fixed text. onUIPositionChange changes the text only while the finger is down in prepare
 * status, and only when the position crosses the refresh offset.
 */
package com.velvivan.hzm.widgets.ptrcustomheader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 文字下拉刷新头: tells the user to pull, to release once the pull passes the refresh line,
 * that it is refreshing, and that it has finished.
 */
public class PtrMyTextHeader extends FrameLayout implements PtrUIHandler {

    private TextView mTitleView;

    public PtrMyTextHeader(Context context) {
        this(context, null);
    }

    public PtrMyTextHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.GRAY);
        mTitleView.setTextSize(13);
        mTitleView.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels; at density 2 this is 32 px above and below the text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mTitleView.setPadding(0, padding, 0, padding);
        mTitleView.setText("下拉刷新");
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mTitleView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mTitleView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mTitleView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mTitleView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // After release or during a refresh the text belongs to the begin and complete callbacks,
        // so position changes are ignored then.
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        int line = ptrIndicator.getOffsetToRefresh();
        int current = ptrIndicator.getCurrentPosY();
        int last = ptrIndicator.getLastPosY();
        // Comparing the last and current positions sets the text once per crossing, not on every
        // move. With the line at 100, moving from 105 to 95 gives the pull text and moving from 95
        // to 105 gives the release text. A current position exactly on the line changes nothing.
        if (current < line && last >= line) {
            mTitleView.setText("下拉刷新");
        } else if (current > line && last <= line) {
            mTitleView.setText("释放刷新");
        }
    }
}
