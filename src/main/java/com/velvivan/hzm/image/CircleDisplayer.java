/*
 * Supplies a Universal Image Loader displayer that draws each loaded bitmap as a circle. display
 * wraps the bitmap in a CircleDrawable and sets it on the wrapped ImageView. The drawable fixes
 * its radius, centre and shader matrix whenever its bounds change, and draw then paints one
 * anti-aliased circle filled from that shader.
 */
package com.velvivan.hzm.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Shows the loaded bitmap cropped to a circle (round avatars).
 */
public class CircleDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            // Only ImageView wrappers are accepted; any other ImageAware throws instead of getting
            // a drawable.
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleDrawable(bitmap));
    }

    /**
     * Draws the bitmap's centre square as a circle filling the drawable's bounds.
     */
    static class CircleDrawable extends Drawable {

        private final Bitmap mBitmap;
        private final BitmapShader mShader;
        private final Paint mPaint;
        private float mRadius;
        private float mCenterX;
        private float mCenterY;

        CircleDrawable(Bitmap bitmap) {
            mBitmap = bitmap;
            // CLAMP repeats the edge pixels outside the bitmap, though the matrix below keeps the
            // circle inside the scaled bitmap.
            mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setShader(mShader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // The radius is half the smaller side, so a 60x40 bounds gives a circle of radius 20
            // centred in it.
            mRadius = Math.min(bounds.width(), bounds.height()) / 2f;
            mCenterX = bounds.exactCenterX();
            mCenterY = bounds.exactCenterY();
            int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
            // A bitmap with a zero side leaves the shader matrix unset instead of dividing by
            // zero.
            if (side <= 0) {
                return;
            }
            // The bitmap's shorter side is scaled to the diameter. Example: 200x100 bitmap, 50x50
            // bounds: scale = 50 / 100 = 0.5, giving 100x50.
            float scale = mRadius * 2 / side;
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Centres the scaled bitmap on the bounds: with the example above x moves by 25 - 50 =
            // -25 and y by 25 - 25 = 0, so the bitmap's centre square lands under the circle.
            matrix.postTranslate(mCenterX - mBitmap.getWidth() * scale / 2f, mCenterY - mBitmap.getHeight() * scale / 2f);
            mShader.setLocalMatrix(matrix);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            // The intrinsic size is the bitmap's shorter side, matching the square the circle is
            // cut from.
            return Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        }

        @Override
        public int getOpacity() {
            // Pixels outside the circle are left transparent, so the drawable is never opaque.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            mPaint.setColorFilter(cf);
        }
    }
}
