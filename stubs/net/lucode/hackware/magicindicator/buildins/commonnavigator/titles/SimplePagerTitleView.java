// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator): a
// centred one-line tab title in the normal colour, or the selected colour once it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int normalColor;
    protected int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void setSelectionFraction(float fraction) {
        setTextColor(fraction >= 1f ? selectedColor : normalColor);
    }

    private int textWidth() {
        return (int) Math.min(getPaint().measureText(getText().toString()),
                getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    public int getContentLeft() {
        // This is counted from the view's own left edge; MagicIndicator's getContentLeft adds
        // getLeft() and uses the text bounds without clamping to the padded width.
        return getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentRight() {
        return getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 - (metrics.descent - metrics.ascent) / 2);
    }
}
