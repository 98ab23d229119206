package com.gw.hmjcplaylet.free.utils.pull;

/**
 * Callbacks of PullRecyclerView: a pull-down at the top, and the list scrolled to its end.
 */
public interface PullListener {
    void onRefresh();

    void onLoadMore();
}
