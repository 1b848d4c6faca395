package com.rennolio.widget.myrefreshlayout;

/**
 * Callbacks of {@link MyRefreshLayout}; override only what is needed.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(MyRefreshLayout refreshLayout) {
    }

    public void onLoadMore(MyRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }
}
