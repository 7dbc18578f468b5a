// Small working replacement for the jwenfeng PullToRefresh library, written from this app's calls.
package com.jwenfeng.library.pulltorefresh;

/** Told when the user pulls the content down (refresh) or up at its end (load more). */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
