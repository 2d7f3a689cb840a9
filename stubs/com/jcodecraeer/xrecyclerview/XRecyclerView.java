// Stands in for XRecyclerView of com.jcodecraeer:xrecyclerview (served by no registry here): a RecyclerView with an empty view, pull-to-refresh and load-more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A RecyclerView that shows an empty view while its adapter has no rows, calls
 * {@link LoadingListener#onRefresh()} when pulled down at its top, and
 * {@link LoadingListener#onLoadMore()} once when scrolled to its last row. Either call holds
 * until {@link #refreshComplete()}.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** How far, in dp, a finger must pull down at the top to start a refresh. */
    private static final int PULL_DISTANCE_DP = 60;

    private LoadingListener loadingListener;
    private View emptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This list draws no refresh spinner of its own, so there is no style to choose. */
    public void setRefreshProgressStyle(int style) {
    }

    /** This list draws no load-more footer of its own, so there is no style to choose. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** The view shown instead of the list while the adapter has no rows. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    /** Ends a refresh or a load, so the next pull or the next scroll to the end can start one. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        Adapter adapter = getAdapter();
        if (emptyView == null || adapter == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Seen here rather than in onTouchEvent, because a row may take the ACTION_DOWN.
        if (pullRefreshEnabled && loadingListener != null && !refreshing && !loadingMore) {
            // The library drags a header down and refreshes on release past that header's height;
            // here only the finger's travel from down to up counts, and nothing is drawn while
            // pulling.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = e.getY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                    && e.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                refreshing = true;
                loadingListener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // The library asks for more once scrolling has settled at the end; this one asks during
        // the scroll that first shows the last row.
        super.onScrolled(dx, dy);
        LayoutManager layoutManager = getLayoutManager();
        // Only a LinearLayoutManager or a subclass such as GridLayoutManager can load more here;
        // the library also handles a StaggeredGridLayoutManager.
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // A list that fits on the screen never moved, so laying out its rows is no scroll to the end.
        boolean moved = dx > 0 || dy > 0 || canScrollVertically(-1) || canScrollHorizontally(-1);
        int count = layoutManager.getItemCount();
        if (moved && count > 0 && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
