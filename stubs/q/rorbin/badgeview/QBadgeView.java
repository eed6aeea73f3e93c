// Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview): draws a coloured circle with a count
// over the corner of its target view (in the target's overlay, so the target's layout is left
// as it is). A number of 0 or less hides it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private View target;

    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds().width(), getBounds().height());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * This stub draws in the target's overlay; BadgeView's QBadgeView instead wraps the target in
     * a new container view placed in the target's parent, so the view hierarchy changes there.
     */
    public QBadgeView bindTarget(final View target) {
        if (this.target != null) {
            this.target.getOverlay().remove(overlay);
        }
        this.target = target;
        overlay.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(overlay);
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                overlay.setBounds(0, 0, right - left, bottom - top);
            }
        });
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        refresh();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        refresh();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        refresh();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSp) {
        textPaint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        refresh();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        refresh();
        return this;
    }

    private void refresh() {
        invalidate();
        if (target != null) {
            target.invalidate();
        }
    }

    /** Draws the badge in a width x height area at the badge gravity. */
    private void drawBadge(Canvas canvas, int width, int height) {
        // Here a negative number hides the badge, while BadgeView draws a small dot without text
        // for it; there, only 0 hides it.
        if (badgeNumber <= 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float radius = textHeight / 2 + textHeight / 5;
        float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + radius / 2);
        int horizontal = badgeGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx;
        if (horizontal == Gravity.LEFT) {
            cx = halfWidth;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            cx = width / 2f;
        } else {
            cx = width - halfWidth;
        }
        float cy;
        if (vertical == Gravity.BOTTOM) {
            cy = height - radius;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            cy = height / 2f;
        } else {
            cy = radius;
        }
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius,
                backgroundPaint);
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
