// Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown above the content while it is pulled down and refreshing. */
public interface RefreshHeader {
    View getView();

    /** Told the state: 0 pulling, 1 past the threshold, 2 refreshing, 3 finished. */
    void onStateChanged(int state);
}
