// Stand-in for MagicIndicator's BadgeRule (net.lucode.hackware.magicindicator): an anchor edge and
// an offset in pixels from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {

    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    BadgeAnchor getAnchor() {
        return anchor;
    }

    int getOffset() {
        return offset;
    }
}
