/*
 * Draws a grey track, an orange segment between the two selected values and two white thumbs, all
 * on the vertical centre. valueToX and xToValue map values to pixels across the width inside the
 * padding and one thumb radius. A touch picks the nearer thumb, and moveThumb moves it through the
 * setters, which keep the minimum at or below the maximum. notifyListener reports the pair.
 */
package com.velvivan.hzm.widgets.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块范围选择条: two thumbs pick a whole-number range inside [absolute min, absolute max]
 * (0..155 here; the money range screen counts in units of 10 yuan). Dragging a thumb reports the
 * range to the listener on release, and while dragging when notify-while-dragging is on. The
 * setters move the thumbs without reporting.
 */
public class MyRangeSeekBar extends View {

    /**
     * The values arrive as boxed Integers typed as Number.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(MyRangeSeekBar bar, Number minValue, Number maxValue);
    }

    private static final int ABSOLUTE_MIN = 0;
    private static final int ABSOLUTE_MAX = 155;
    /**
     * Which thumb the current gesture moves; THUMB_NONE means none is held.
     */
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also insets both ends of the track, so a thumb at either end is drawn whole.
     */
    private final float mThumbRadius;
    /**
     * The setters keep ABSOLUTE_MIN <= mSelectedMin <= mSelectedMax <= ABSOLUTE_MAX.
     */
    private int mSelectedMin = ABSOLUTE_MIN;
    private int mSelectedMax = ABSOLUTE_MAX;
    private int mPressedThumb = THUMB_NONE;
    private boolean mNotifyWhileDragging;
    private OnRangeSeekBarChangeListener mListener;

    public MyRangeSeekBar(Context context) {
        this(context, null);
    }

    public MyRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 12 * density;
        mLinePaint.setColor(0xFFCCCCCC);
        mLinePaint.setStrokeWidth(3 * density);
        mRangePaint.setColor(0xFFFF8C1A);
        mRangePaint.setStrokeWidth(3 * density);
        mThumbPaint.setColor(0xFFFFFFFF);
        mThumbPaint.setShadowLayer(2 * density, 0, density, 0x66000000);
        // The thumbs' shadow layer is drawn on a software layer, because hardware acceleration
        // does not draw shadow layers on circles on older Android.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public Integer getAbsoluteMinValue() {
        return ABSOLUTE_MIN;
    }

    public Integer getAbsoluteMaxValue() {
        return ABSOLUTE_MAX;
    }

    public Integer getSelectedMinValue() {
        return mSelectedMin;
    }

    public Integer getSelectedMaxValue() {
        return mSelectedMax;
    }

    public void setSelectedMinValue(Integer value) {
        // Clamped between the absolute minimum and the current maximum: with the maximum at 80,
        // 100 gives 80 and -5 gives 0.
        mSelectedMin = Math.max(ABSOLUTE_MIN, Math.min(value, mSelectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(Integer value) {
        // Clamped between the current minimum and the absolute maximum, so the thumbs can meet but
        // not cross.
        mSelectedMax = Math.min(ABSOLUTE_MAX, Math.max(value, mSelectedMin));
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        mNotifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        mListener = listener;
    }

    private float valueToX(int value) {
        float start = getPaddingLeft() + mThumbRadius;
        // Usable width. For example, with no padding, a 24 px radius and a 358 px view, the track
        // starts at 24 and is 310 wide, so value 31 sits at 24 + 310 * 31 / 155 = 86.
        float width = getWidth() - getPaddingRight() - mThumbRadius - start;
        return start + width * (value - ABSOLUTE_MIN) / (float) (ABSOLUTE_MAX - ABSOLUTE_MIN);
    }

    private int xToValue(float x) {
        float start = getPaddingLeft() + mThumbRadius;
        float width = getWidth() - getPaddingRight() - mThumbRadius - start;
        // Before layout the width is 0, and every x maps to the minimum.
        if (width <= 0) {
            return ABSOLUTE_MIN;
        }
        float fraction = Math.max(0, Math.min(1, (x - start) / width));
        // The inverse of valueToX, rounded to the nearest whole value: x 86 on the same track
        // gives 0.2 * 155 = 31. Touches past either end give 0 or 155.
        return Math.round(ABSOLUTE_MIN + fraction * (ABSOLUTE_MAX - ABSOLUTE_MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one thumb plus 8 dp: no padding at density 2 gives 48 + 16 = 64 px.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mThumbRadius + 8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float minX = valueToX(mSelectedMin);
        float maxX = valueToX(mSelectedMax);
        canvas.drawLine(valueToX(ABSOLUTE_MIN), cy, valueToX(ABSOLUTE_MAX), cy, mLinePaint);
        canvas.drawLine(minX, cy, maxX, cy, mRangePaint);
        canvas.drawCircle(minX, cy, mThumbRadius, mThumbPaint);
        canvas.drawCircle(maxX, cy, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float toMin = Math.abs(x - valueToX(mSelectedMin));
                float toMax = Math.abs(x - valueToX(mSelectedMax));
                // Touches farther than two radii from both thumbs are refused, so the rest of that
                // gesture does not come here.
                if (Math.min(toMin, toMax) > 2 * mThumbRadius) {
                    return false;
                }
                // When both thumbs sit together, the one that can still move in that direction wins.
                if (toMin < toMax || (toMin == toMax && mSelectedMin == ABSOLUTE_MAX)) {
                    // For example, with both thumbs at 155 the minimum thumb is taken, since only
                    // it can move left. Other ties take the maximum thumb.
                    mPressedThumb = THUMB_MIN;
                } else {
                    mPressedThumb = THUMB_MAX;
                }
                setPressed(true);
                // Stops a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // moveThumb reports whether a value changed, so while dragging the listener hears
                // only real changes.
                if (mPressedThumb != THUMB_NONE && moveThumb(event.getX()) && mNotifyWhileDragging) {
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPressedThumb != THUMB_NONE) {
                    // Applies the final position, then always notifies on release, even if nothing
                    // changed.
                    moveThumb(event.getX());
                    mPressedThumb = THUMB_NONE;
                    setPressed(false);
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag keeps the values it reached and does not notify.
                mPressedThumb = THUMB_NONE;
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean moveThumb(float x) {
        int oldMin = mSelectedMin;
        int oldMax = mSelectedMax;
        if (mPressedThumb == THUMB_MIN) {
            // Going through the setters clamps the drag, so the minimum thumb pushed past the
            // maximum stops on it.
            setSelectedMinValue(xToValue(x));
        } else {
            setSelectedMaxValue(xToValue(x));
        }
        return oldMin != mSelectedMin || oldMax != mSelectedMax;
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onRangeSeekBarValuesChanged(this, mSelectedMin, mSelectedMax);
        }
    }
}
