// Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves with the content: Translate moves with it, FixedBehind stays behind it. */
public enum SpinnerStyle {
    Translate,
    FixedBehind
}
