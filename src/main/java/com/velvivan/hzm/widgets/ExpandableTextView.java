/*
 * setText and the toggle's clicks only set flags and request a layout; the next onMeasure then
 * decides the line limit and the toggle. That pass first measures the text with no line limit to
 * count its lines, then applies the limit and shows the toggle when there are more lines than the
 * limit.
 */
package com.velvivan.hzm.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文本: long text is cut to a few lines with a "展开" toggle under it that shows the whole
 * text ("收起" cuts it again). Short text shows no toggle. The child views are made here, so the
 * layout declares the view without children.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Text longer than this many lines gets the toggle; the collapsed view shows exactly this
     * many.
     */
    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView mTextView;
    private TextView mToggleView;
    private boolean mCollapsed = true;
    /**
     * Set by setText and onClick; the next onMeasure re-decides the lines and the toggle, then
     * clears it so later measure passes run normally.
     */
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.DKGRAY);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mToggleView = new TextView(context);
        mToggleView.setTextColor(0xFF3F7FBF);
        mToggleView.setGravity(Gravity.END);
        mToggleView.setText("展开");
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(this);
        addView(mToggleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        // New text always starts collapsed.
        mCollapsed = true;
        mTextView.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mToggleView.setText(mCollapsed ? "展开" : "收起");
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared before measuring, so the measure calls below do not repeat this work.
        mRelayout = false;
        mToggleView.setVisibility(GONE);
        // Removing the limit and hiding the toggle lets this measure report the text's full line
        // count.
        mTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Short text stays in full, with the toggle hidden.
        if (mTextView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTextView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggleView.setText(mCollapsed ? "展开" : "收起");
        mToggleView.setVisibility(VISIBLE);
        // Measures again so the size includes the line limit and the now visible toggle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
