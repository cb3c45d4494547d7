// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout
// (SmartRefreshLayout is not served): the settings and refresh controls of a pull-to-refresh
// container, as the app calls them. Setters return the layout so they can be chained.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Whether the content may be over-scrolled with a bounce past its ends. */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** Whether touches on the content are ignored while a refresh is running. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** Whether touches on the content are ignored while loading more. */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /** Whether reaching the bottom by a fling starts loading more by itself. */
    RefreshLayout setEnableAutoLoadmore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh as if the user had pulled: shows the header and calls onRefresh. */
    boolean autoRefresh();

    /** Ends the running refresh now, as a success. */
    RefreshLayout finishRefresh();

    /** Ends the running refresh after delayed milliseconds (0 or less: now). */
    RefreshLayout finishRefresh(int delayed, boolean success);

    boolean isRefreshing();
}
