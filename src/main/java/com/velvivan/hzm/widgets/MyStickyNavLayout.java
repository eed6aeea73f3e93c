/*
 * Lets the pager's list and the top view share one vertical scroll of this layout, held in scrollY
 * and kept between 0 and mTopViewHeight by scrollTo. onMeasure sizes the pager and records the top
 * view's height, so a scroll is clamped only after a measure pass. While the list scrolls,
 * onNestedPreScroll first moves the layout and hands the list only what is left. A drag that
 * begins over the top view is taken in onInterceptTouchEvent and applied in onTouchEvent with
 * scrollBy.
 */
package com.velvivan.hzm.widgets;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.velvivan.hzm.R;

/**
 * 吸顶导航布局: a vertical layout of a top view (id_stickynavlayout_topview), the tab indicator
 * (id_stickynavlayout_indicator) and the pager (id_stickynavlayout_viewpager). Scrolling up first
 * scrolls the top view away, after which the indicator stays pinned and the pager's list scrolls;
 * scrolling down brings the top view back once that list is at its top. The pager is as tall as
 * the layout less the indicator. The children are found by the app's own ids.
 */
public class MyStickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View mTop;
    private View mNav;
    private View mViewPager;
    private int mTopViewHeight;
    /**
     * Distance in pixels a finger must move before the movement counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Y of the last touch already applied to the scroll; each move scrolls by the change from
     * here.
     */
    private float mLastY;
    /**
     * The ACTION_DOWN position, used only to decide whether to take over the gesture.
     */
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public MyStickyNavLayout(Context context) {
        this(context, null);
    }

    public MyStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation is done, and onMeasure needs them.
        updateTopViews();
    }

    /** Finds the children again and re-measures, e.g. after the top view's content changed. */
    public void updateTopViews() {
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
        // Forces onMeasure to run again, so the pager height and mTopViewHeight follow the new
        // children.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mViewPager != null) {
            int navHeight = mNav == null ? 0 : mNav.getMeasuredHeight();
            // For example, a layout 1000 px tall with 20 px padding at top and bottom and a 100 px
            // indicator gives 860 px. Once the top view is scrolled away, the indicator and the
            // pager then fill the layout exactly.
            int pagerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - navHeight;
            // The pager is re-measured only when its height changes, so a steady layout is
            // measured once per pass.
            if (pagerHeight > 0 && mViewPager.getLayoutParams().height != pagerHeight) {
                mViewPager.getLayoutParams().height = pagerHeight;
                // A second pass is needed so the new LayoutParams height is measured.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        // This is the largest allowed scroll; with no top view it is 0 and the layout cannot
        // scroll.
        mTopViewHeight = mTop == null ? 0 : mTop.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-applies the clamp after a size change: with scrollY 300 and a top view now 200 tall,
        // the scroll drops to 200.
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy also ends here, so every scroll is clamped: -50 becomes 0, and 500 with a
        // 300 px top view becomes 300.
        super.scrollTo(x, Math.max(0, Math.min(y, mTopViewHeight)));
    }

    // ---- lists inside the pager scroll through nested scrolling ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Finger up (dy > 0) hides the top view while part of it shows. Finger down brings it back
        // only when the list can scroll no further towards its top.
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports only what the clamp let through. At scrollY 280 with a 300 px top view and
            // dy 50, the layout moves 20 and the list still gets 30.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are left to the list.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    // ---- a vertical drag that starts on the top view scrolls the layout itself ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Turns the down point into content coordinates: down at 100 with scrollY 250 is
                // 350, which is below a 300 px top view, so the drag is not taken.
                boolean onTop = mDownY + getScrollY() < mTopViewHeight;
                // Only a drag that is mostly vertical is taken, so the pager's horizontal swipes
                // still reach it.
                if (onTop && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    mDragging = true;
                    // Resetting here stops the first onTouchEvent move from jumping by the slop
                    // already travelled.
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Claiming the down event keeps the gesture coming here when no child takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                // When no child took the down event, the events arrive here without interception,
                // so the slop check happens here.
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Finger moving down (dy > 0) lowers scrollY and reveals the top view.
                    scrollBy(0, (int) -dy);
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag so the next gesture starts undecided.
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
