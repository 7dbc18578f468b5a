// Small working replacement for XBanner 1.x (com.stx.xhb.xbanner), written from this app's calls.
package com.stx.xhb.xbanner.transformers;

/** Page change effects; the app uses the default slide. */
public enum Transformer {
    Default
}
