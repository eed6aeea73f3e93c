/*
 * Runs its animation on the view's message queue. randomScroll posts mStartRunnable, which begins
 * the mFrame loop; each frame reposts itself every FRAME_MS. Each frame moves mCurrentIndex on by
 * the whole steps that have passed, and puts the fraction of the current step in mOffset for
 * onDraw. stopRandomScroll later posts mStopRunnable, which sets mStopping, and the loop ends on
 * the first step that lands on mTargetIndex. Dragging works only when no animation runs.
 */
package com.velvivan.hzm.widgets.wheelpircker.wheelpicpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 图片转盘: a vertical wheel showing three pictures (above, centre, below). randomScroll starts it
 * after a delay, moving one picture every `duration` ms; stopRandomScroll lets it run on for a
 * delay, then stops it as soon as the picture at targetIndex is in the centre and tells the
 * listener. With fling allowed, the wheel can also be dragged picture by picture.
 */
public class WheelPicView extends View {

    public interface OnRandomScrollFinshedListener {
        void onRandomScrollFinshed();
    }

    /**
     * The content height is split into this many equal rows.
     */
    private static final int VISIBLE_ITEMS = 3;
    /**
     * About 60 frames per second.
     */
    private static final long FRAME_MS = 16;

    private FruitsPicAdapter mAdapter;
    /**
     * When false, rows before the first or after the last picture stay blank, and a drag stops at
     * the ends.
     */
    private boolean mCyclic;
    private boolean mCanFiling = true;
    private OnRandomScrollFinshedListener mListener;

    /** Index of the picture in the centre row. */
    private int mCurrentIndex;
    /** 0..1: how far the pictures have moved up towards the next one. */
    private float mOffset;
    /**
     * True while the frame loop runs; it blocks touches and is required for a stop request to take
     * effect.
     */
    private boolean mScrolling;
    /**
     * Set by mStopRunnable; the loop then ends at the target.
     */
    private boolean mStopping;
    private int mTargetIndex;
    private int mStepDuration;
    /**
     * Uptime when the current step began; the steps and mOffset are measured from it.
     */
    private long mStepStart;
    private float mDragStartY;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling || mAdapter == null || mAdapter.getCount() == 0) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Catches up on late frames. With a duration of 100 and 250 ms since the step began,
            // two steps are taken, mStepStart moves 200 on, and mOffset becomes 0.5.
            while (now - mStepStart >= mStepDuration) {
                mStepStart += mStepDuration;
                // The animation always wraps forward, whatever mCyclic is.
                mCurrentIndex = (mCurrentIndex + 1) % mAdapter.getCount();
                // Checked after every step, so catching up cannot pass over the target. mOffset is
                // set to 0 so the target sits exactly in the centre.
                if (mStopping && mCurrentIndex == mTargetIndex) {
                    mScrolling = false;
                    mStopping = false;
                    mOffset = 0;
                    invalidate();
                    if (mListener != null) {
                        mListener.onRandomScrollFinshed();
                    }
                    return;
                }
            }
            mOffset = (now - mStepStart) / (float) mStepDuration;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    private final Runnable mStartRunnable = new Runnable() {
        @Override
        public void run() {
            mScrolling = true;
            mStepStart = SystemClock.uptimeMillis();
            // Drops a frame already queued, so starting twice does not run two loops.
            removeCallbacks(mFrame);
            post(mFrame);
        }
    };

    private final Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            // A stop that fires before the start has run does nothing, and the wheel then runs
            // until the next stop.
            if (mScrolling) {
                mStopping = true;
            }
        }
    };

    public WheelPicView(Context context) {
        super(context);
    }

    public WheelPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FruitsPicAdapter adapter) {
        mAdapter = adapter;
        mCurrentIndex = 0;
        mOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setCanFiling(boolean canFiling) {
        mCanFiling = canFiling;
    }

    public void setOnRandomScrollFinshedListener(OnRandomScrollFinshedListener listener) {
        mListener = listener;
    }

    public void randomScroll(int delay, int duration) {
        // At least 1 ms, so the frame loop never divides by zero.
        mStepDuration = Math.max(1, duration);
        mStopping = false;
        // A stop still pending from an earlier run cannot cut this one short.
        removeCallbacks(mStopRunnable);
        postDelayed(mStartRunnable, delay);
    }

    public void stopRandomScroll(int delay, int targetIndex) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // Brings any index into range: with 8 pictures, -3 gives 5 and 10 gives 2.
        mTargetIndex = ((targetIndex % mAdapter.getCount()) + mAdapter.getCount()) % mAdapter.getCount();
        postDelayed(mStopRunnable, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes every queued runnable, so nothing runs on a detached view.
        removeCallbacks(mStartRunnable);
        removeCallbacks(mStopRunnable);
        removeCallbacks(mFrame);
        mScrolling = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        int count = mAdapter.getCount();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) VISIBLE_ITEMS;
        // Pictures are square, with the largest side that fits both the width and one row.
        int size = (int) Math.min(width, itemHeight);
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // Display rows 0..2 show the pictures before, at and after the centre one; row 3 comes in
        // from below while the column moves up by mOffset.
        for (int row = 0; row <= VISIBLE_ITEMS; row++) {
            // Row 0 holds the picture before the centre one, and row 3 the one after the picture
            // below it.
            int index = mCurrentIndex + row - 1;
            if (!mCyclic && (index < 0 || index >= count)) {
                continue;
            }
            // Wraps the index for the cyclic wheel; out-of-range indexes of a non-cyclic wheel
            // were skipped above.
            index = ((index % count) + count) % count;
            Drawable drawable = ContextCompat.getDrawable(getContext(), mAdapter.getPicResId(index));
            if (drawable == null) {
                continue;
            }
            int left = getPaddingLeft() + (width - size) / 2;
            // Shifts rows up by mOffset. With 100 px rows, an 80 px picture, no padding and
            // mOffset 0.5, row 1 starts at 0.5 * 100 + 10 = 60.
            int top = (int) (getPaddingTop() + (row - mOffset) * itemHeight + (itemHeight - size) / 2);
            drawable.setBounds(left, top, left + size, top + size);
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while the wheel animates or when dragging is off.
        if (!mCanFiling || mScrolling || mAdapter == null || mAdapter.getCount() == 0) {
            return super.onTouchEvent(event);
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) VISIBLE_ITEMS;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragStartY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Whole rows dragged, truncated towards zero: dragging up 250 px with 100 px rows
                // gives 2 steps.
                int steps = (int) ((mDragStartY - event.getY()) / itemHeight);
                if (steps != 0) {
                    int count = mAdapter.getCount();
                    int next = mCurrentIndex + steps;
                    // A cyclic wheel wraps; otherwise the index is clamped to the first or last
                    // picture.
                    mCurrentIndex = mCyclic ? ((next % count) + count) % count : Math.max(0, Math.min(count - 1, next));
                    // Keeps the 50 px left over, so slow drags still add up to whole steps.
                    mDragStartY -= steps * itemHeight;
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}
