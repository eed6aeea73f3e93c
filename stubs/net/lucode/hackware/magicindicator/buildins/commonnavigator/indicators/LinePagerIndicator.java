// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a line
// at the bottom under the selected tab, as wide as the tab (MODE_MATCH_EDGE) or as its text
// (MODE_WRAP_CONTENT), narrowed by xOffset on each side, sliding while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * MagicIndicator also has MODE_EXACTLY, a fixed-width line; this stub has only these two
     * modes.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int mode = MODE_MATCH_EDGE;
    /**
     * This is raw pixels here; MagicIndicator's default is 3dp, converted by display density.
     */
    private float lineHeight = 3;
    private float xOffset;
    private List<Integer> colors = new ArrayList<>();
    private List<int[]> titles = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    @Override
    public void onScrolled(List<int[]> titles, int position, float offset) {
        this.titles = titles;
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(position, titles.size() - 1));
        int next = Math.min(current + 1, titles.size() - 1);
        float[] from = lineBounds(titles.get(current));
        float[] to = lineBounds(titles.get(next));
        float left = from[0] + (to[0] - from[0]) * offset;
        float right = from[1] + (to[1] - from[1]) * offset;
        if (!colors.isEmpty()) {
            int fromColor = colors.get(current % colors.size());
            int toColor = colors.get(next % colors.size());
            paint.setColor((Integer) evaluator.evaluate(offset, fromColor, toColor));
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float[] lineBounds(int[] title) {
        if (mode == MODE_WRAP_CONTENT) {
            return new float[]{title[2] + xOffset, title[3] - xOffset};
        }
        return new float[]{title[0] + xOffset, title[1] - xOffset};
    }
}
