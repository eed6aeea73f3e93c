/*
 * The indicator registers itself as the pager's page-change listener, so the pager's callbacks
 * update the page fields and invalidate the view, and onDraw then paints from those fields.
 * setViewPager must run first: until then the page count is 0, the view measures to its padding
 * plus one pixel and draws nothing. onMeasure sizes the row from the adapter count and the radius,
 * and onDraw uses the same three-radius spacing to place the circles. Every pager callback is
 * forwarded to the extra listener after the indicator's own update.
 */
package com.velvivan.hzm.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.velvivan.hzm.widgets.headviewpager.PageIndicator;

/**
 * 圆点指示器: one circle per page of the bound ViewPager, the current one filled. With snap on the
 * fill jumps when a page is selected, otherwise it slides along while the pager scrolls. Page
 * changes are passed on to the listener given to setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    /**
     * Fills each circle's inside; fully transparent by default, which makes onDraw skip it.
     */
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline of every circle, 1 dp wide by default.
     */
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The marker for the current page, drawn over the row.
     */
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private boolean mSnap;
    /**
     * mCurrentPage plus mPageOffset is the sliding position while the pager scrolls; mSnapPage is
     * the last selected page, used when snap is on.
     */
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private int mSnapPage;
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Default radius 3 dp, e.g. 6 px at density 2.
        mRadius = 3 * density;
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintPage.setColor(0x00000000);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(0xFFDDDDDD);
        mPaintStroke.setStrokeWidth(density);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFFFFFF);
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public void setPageColor(int pageColor) {
        mPaintPage.setColor(pageColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mPaintStroke.setColor(strokeColor);
        invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager returns early, so the listener is not added twice; view must
        // not be null.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Detaches from the old pager so it no longer moves this indicator.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        mSnapPage = mCurrentPage;
        // The new adapter's count may change the width, hence a new layout and not only a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // setCurrentItem also moves the pager, so the pager and the indicator start on the same
        // page.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        mSnapPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // A changed adapter count changes the measured width.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        // The offset is the fraction from 0 up to 1 toward the next page: position 1 with offset
        // 0.25 draws the marker a quarter of the way from circle 1 to circle 2.
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap the sliding position comes from onPageScrolled, so the selected page
        // replaces it only when no scroll is under way and the marker does not jump ahead.
        if (mSnap || mPageOffset == 0) {
            mCurrentPage = position;
        }
        mSnapPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each circle is 2 radii wide with a gap of one radius between neighbours, plus one pixel:
        // 3 circles of radius 6 with no padding give 36 + 12 + 1 = 49.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius
                + Math.max(0, count - 1) * mRadius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        // resolveSize lets an exact or tighter parent spec override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Centres are 3 radii apart, one diameter plus the one-radius gap counted in onMeasure.
        float spacing = 3 * mRadius;
        float rowWidth = (count - 1) * spacing;
        // The row is centred in the content area: 49 px wide, 3 circles of radius 6 give a row of
        // 36 and a first centre at 6.5.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The inside shrinks by half the stroke width so the outline, centred on the full radius,
        // covers its edge: radius 6 with stroke 2 gives 5.
        float strokeRadius = mPaintStroke.getStrokeWidth() > 0 ? mRadius - mPaintStroke.getStrokeWidth() / 2f : mRadius;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * spacing;
            if (mPaintPage.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, strokeRadius, mPaintPage);
            }
            if (strokeRadius != mRadius) {
                canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
            }
        }
        // Snap draws on the selected page; otherwise the fractional position, e.g. 1.25 puts the
        // marker at startX + 1.25 * spacing.
        float filled = mSnap ? mSnapPage : mCurrentPage + mPageOffset;
        canvas.drawCircle(startX + filled * spacing, cy, mRadius, mPaintFill);
    }
}
