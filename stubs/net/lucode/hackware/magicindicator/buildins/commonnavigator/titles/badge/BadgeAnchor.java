// Stand-in for MagicIndicator's BadgeAnchor (net.lucode.hackware.magicindicator): which edge of
// the title's text a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
