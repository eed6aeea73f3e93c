// Stand-in for SuperListview (com.quentindommerc.superlistview): a ListView inside a
// SwipeRefreshLayout, with a progress view shown until the first data arrives and a
// load-more footer. The OnMoreListener is asked for more when the list is scrolled to within
// `max` items of its end; it is asked again only after hideMoreProgress() or a data change.
package com.quentindommerc.superlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * Builds its ListView, SwipeRefreshLayout, centred spinner and load-more footer in code and reads
 * nothing from attrs, unlike SuperListview, which inflates its own layout and takes its settings
 * from XML attributes.
 */
public class SuperListview extends FrameLayout {

    private final ListView list;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ProgressBar progress;
    private final FrameLayout moreProgress;
    private ListAdapter adapter;
    private OnMoreListener onMoreListener;
    private int itemLeftMoreThreshold = 10;
    private boolean loadingMore;
    // Every caller's canDismiss answers false, so no row is ever swiped away; kept for the call.
    private SwipeDismissListViewTouchListener.DismissCallbacks dismissCallbacks;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            hideProgress();
            hideMoreProgress();
        }
    };

    public SuperListview(Context context) {
        this(context, null);
    }

    public SuperListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setId(android.R.id.list);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setVisibility(View.INVISIBLE);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        moreProgress = new FrameLayout(context);
        moreProgress.addView(new ProgressBar(context), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        moreProgress.setVisibility(View.GONE);
        list.addFooterView(moreProgress, null, false);

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisible = firstVisibleItem + visibleItemCount;
                if (onMoreListener != null && !loadingMore && adapter != null && adapter.getCount() > 0
                        && totalItemCount - lastVisible <= itemLeftMoreThreshold) {
                    loadingMore = true;
                    moreProgress.setVisibility(View.VISIBLE);
                    onMoreListener.onMoreAsked(adapter.getCount(), itemLeftMoreThreshold, lastVisible);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        list.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            if (adapter.getCount() > 0) {
                hideProgress();
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(listener != null);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /** Colour resource ids of the refresh spinner. */
    public void setRefreshingColor(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        swipeRefreshLayout.setColorSchemeResources(colorRes1, colorRes2, colorRes3, colorRes4);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeRefreshLayout;
    }

    /** A null listener switches loading more off. */
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        this.onMoreListener = onMoreListener;
        this.itemLeftMoreThreshold = max;
    }

    public void hideMoreProgress() {
        loadingMore = false;
        moreProgress.setVisibility(View.GONE);
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.INVISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The callbacks are only stored, and autoRemove is ignored. No touch listener is put on the
     * list, so rows can never be swiped away, unlike SuperListview, which installs a
     * SwipeDismissListViewTouchListener here.
     */
    public void setupSwipeToDismiss(SwipeDismissListViewTouchListener.DismissCallbacks callbacks,
                                    boolean autoRemove) {
        this.dismissCallbacks = callbacks;
    }
}
