// Stands in for the refresh layout library: pull down to refresh, pull up at the end of the list to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final int touchSlop;
    private OnLoadMoreListener loadMoreListener;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Called when a pull is released far enough, not at the end of the spinner's animation. */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The content is the child that is not the refresh circle (an ImageView).
                View target = null;
                for (int i = 0; i < getChildCount(); i++) {
                    if (!(getChildAt(i) instanceof ImageView)) {
                        target = getChildAt(i);
                    }
                }
                if (!loading && loadMoreListener != null && !isRefreshing()
                        && downY - ev.getY() > touchSlop && !target.canScrollVertically(1)) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                break;
        }
        boolean refreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!refreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return handled;
    }
}
