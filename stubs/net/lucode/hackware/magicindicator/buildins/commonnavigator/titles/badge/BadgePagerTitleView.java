// Stand-in for MagicIndicator's BadgePagerTitleView (net.lucode.hackware.magicindicator): wraps a
// title view and places a badge view next to its text by the x/y rules. With auto-cancel on,
// selecting the tab hides the badge.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView instanceof View) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getBadgeView() {
        return badgeView;
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || innerPagerTitleView == null) {
            return;
        }
        int x = xBadgeRule == null ? badgeView.getLeft() : anchor(xBadgeRule);
        int y = yBadgeRule == null ? badgeView.getTop() : anchor(yBadgeRule);
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private int anchor(BadgeRule rule) {
        // This stub has only two anchors; MagicIndicator's BadgeAnchor also has LEFT, TOP, RIGHT,
        // BOTTOM, CONTENT_LEFT, CONTENT_BOTTOM, CENTER_X and CENTER_Y.
        int edge = rule.getAnchor() == BadgeAnchor.CONTENT_RIGHT
                ? innerPagerTitleView.getContentRight() : innerPagerTitleView.getContentTop();
        return edge + rule.getOffset();
    }

    @Override
    public void setSelectionFraction(float fraction) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.setSelectionFraction(fraction);
        }
        // This stub only hides the badge with GONE; MagicIndicator removes it through
        // setBadgeView(null), and does so from onSelected rather than from a fraction.
        if (fraction >= 1f && autoCancelBadge && badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentLeft() {
        return innerPagerTitleView == null ? 0 : innerPagerTitleView.getContentLeft();
    }

    @Override
    public int getContentRight() {
        return innerPagerTitleView == null ? getWidth() : innerPagerTitleView.getContentRight();
    }

    @Override
    public int getContentTop() {
        return innerPagerTitleView == null ? 0 : innerPagerTitleView.getContentTop();
    }
}
