// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator): a tab title
// built by CommonNavigatorAdapter; the navigator tells it how far it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** 1 = this tab is selected, 0 = not; values between while the pager is swiped. */
    void setSelectionFraction(float fraction);

    /** Bounds of the visible content (the text) in the view's own coordinates. */
    int getContentLeft();

    int getContentRight();

    int getContentTop();
}
