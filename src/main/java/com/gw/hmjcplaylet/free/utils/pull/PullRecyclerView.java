package com.gw.hmjcplaylet.free.utils.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with a pull-down header and a load-more footer, stacked in a vertical layout.
 * Pulling down at the top past the header height and releasing calls onRefresh; scrolling down to
 * the end of the list calls onLoadMore. Both indicators stay until onComplete, onCompleteNodata
 * or onNonePull. The setters return this so they can be chained, ending with build(adapter).
 */
public class PullRecyclerView extends LinearLayout {
    private final RecyclerView recyclerView;
    private AbRefreshHeadView headView;
    private AbRefreshMoreView moreView;
    private PullListener pullListener;
    private boolean useRefresh;
    private boolean useLoadMore;
    private boolean refreshing;
    private boolean loading;
    /**
     * Set by onComplete(false) or onCompleteNodata(true): no more onLoadMore until data comes or a
     * refresh starts.
     */
    private boolean noMore;
    /**
     * Pull distance that triggers a refresh, and the header height while refreshing.
     */
    private final int headHeight;
    private final int touchSlop;
    private float downY;
    private final Runnable hideMore = new Runnable() {
        @Override
        public void run() {
            if (moreView != null && !loading) {
                moreView.setVisibility(GONE);
            }
        }
    };

    public PullRecyclerView(Context context) {
        this(context, null);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public PullRecyclerView setHeadRefreshView(AbRefreshHeadView view) {
        if (headView != null) {
            removeView(headView);
        }
        headView = view;
        if (view != null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        return this;
    }

    public PullRecyclerView setMoreRefreshView(AbRefreshMoreView view) {
        if (moreView != null) {
            removeView(moreView);
        }
        moreView = view;
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public PullRecyclerView setUseRefresh(boolean useRefresh) {
        this.useRefresh = useRefresh;
        return this;
    }

    public PullRecyclerView setUseLoadMore(boolean useLoadMore) {
        this.useLoadMore = useLoadMore;
        return this;
    }

    public PullRecyclerView setPullLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    public PullRecyclerView setPullListener(PullListener listener) {
        pullListener = listener;
        return this;
    }

    public PullRecyclerView setPullItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
        return this;
    }

    public void build(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void smoothScrollBy(int dx, int dy) {
        recyclerView.smoothScrollBy(dx, dy);
    }

    /**
     * Ends the refresh or load-more in progress. hasMore false stops load-more until data comes
     * again or the list is refreshed.
     */
    public void onComplete(boolean hasMore) {
        onNonePull();
        loading = false;
        noMore = !hasMore;
        if (moreView != null) {
            moreView.setVisibility(GONE);
        }
    }

    /**
     * Ends the refresh or load-more in progress; with noData the footer tells there is no more
     * data for a moment and load-more stops.
     */
    public void onCompleteNodata(boolean noData) {
        onNonePull();
        loading = false;
        noMore = noData;
        if (moreView != null) {
            if (noData) {
                moreView.setState(AbRefreshMoreView.STATE_NO_MORE);
                moreView.setVisibility(VISIBLE);
                removeCallbacks(hideMore);
                postDelayed(hideMore, 1500);
            } else {
                moreView.setVisibility(GONE);
            }
        }
    }

    /**
     * Closes the pull-down header without touching load-more.
     */
    public void onNonePull() {
        refreshing = false;
        setHeadHeight(0);
    }

    private void loadMore() {
        if (useLoadMore && !loading && !refreshing && !noMore && pullListener != null) {
            loading = true;
            if (moreView != null) {
                removeCallbacks(hideMore);
                moreView.setState(AbRefreshMoreView.STATE_LOADING);
                moreView.setVisibility(VISIBLE);
            }
            pullListener.onLoadMore();
        }
    }

    private boolean canPull() {
        return useRefresh && headView != null && !refreshing && !loading;
    }

    private void setHeadHeight(int height) {
        if (headView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) headView.getLayoutParams();
        lp.height = height;
        headView.setLayoutParams(lp);
        if (!refreshing) {
            headView.setState(height >= headHeight ? AbRefreshHeadView.STATE_RELEASE : AbRefreshHeadView.STATE_PULL);
        }
    }

    /**
     * Takes the gesture over once the finger moves down while the list cannot scroll further up.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > touchSlop && !recyclerView.canScrollVertically(-1)) {
            downY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the header lags behind it.
                setHeadHeight((int) Math.max(0, (ev.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && headView.getLayoutParams().height >= headHeight) {
                    refreshing = true;
                    noMore = false;
                    headView.setState(AbRefreshHeadView.STATE_REFRESHING);
                    setHeadHeight(headHeight);
                    if (pullListener != null) {
                        pullListener.onRefresh();
                    }
                } else {
                    setHeadHeight(0);
                }
                break;
        }
        return true;
    }
}
