// Small working replacement for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** The edge of the inner title's content that a badge is placed against. */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
