package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Stand-in for XRefreshView (not served), written from the app's calls: a vertical layout around
 * one content view. A drag down while the content is at its top shows the custom header and, when
 * released past the refresh distance, calls the listener's onRefresh() (if pull-refresh is enabled).
 * Scrolling the content (or the list inside it) to its end calls onLoadMore(false) (if load-more is enabled
 * and not complete). stopRefresh() ends a refresh, stopLoadMore() a load-more.
 */
public class XRefreshView extends LinearLayout {

    /** The listener: onRefresh() = refresh, onLoadMore(isSilence) = load more. */
    public static class SimpleXRefreshListener {
        public void onRefresh() {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private SimpleXRefreshListener listener;
    private View header, footer;
    private boolean pullRefresh = true, pullLoad, loadComplete, moveForHorizontal;
    private boolean refreshing, loadingMore, pulling, ready;
    private int pinnedTime;
    private float downX, downY;
    private final int touchSlop, refreshDistance;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            ((IHeaderCallBack) header).hide();
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The refresh distance is fixed at 60 dp (180 px at density 3), and the header's
        // getHeaderHeight() is never asked for it, whereas the library sets it from the header's
        // measured height.
        refreshDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.show(enable);
        }
    }

    /** With true, a drag more sideways than down is left to the content and never pulls. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** How long the header stays after a refresh ends, in milliseconds. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /** With true, starts a refresh now. */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            startRefresh();
        }
    }

    /** With true, everything is loaded: load-more stops until it is set false again. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        IFooterCallBack footer = footer();
        if (footer != null) {
            if (complete) {
                footer.onStateComplete();
            } else {
                footer.onStateReady();
            }
        }
    }

    /** The header, put above the content; it must implement IHeaderCallBack. */
    public void setCustomHeaderView(View view) {
        // Until this is called there is no header at all, though a pull past the distance still
        // calls onRefresh; the library falls back to its own XRefreshViewHeader when no custom
        // header is set.
        header = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((IHeaderCallBack) view).hide();
    }

    /** The footer, put below the content; it must implement IFooterCallBack. */
    public void setCustomFooterView(View view) {
        View content = content();
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((IFooterCallBack) view).show(pullLoad);
    }

    /** Ends a refresh. */
    public void stopRefresh() {
        refreshing = false;
        if (header != null) {
            IHeaderCallBack callback = (IHeaderCallBack) header;
            callback.onStateFinish();
            callback.setRefreshTime(System.currentTimeMillis());
            postDelayed(hideHeader, pinnedTime);
        }
    }

    /** Ends a load-more. */
    public void stopLoadMore() {
        loadingMore = false;
        IFooterCallBack footer = footer();
        if (footer != null && !loadComplete) {
            footer.onStateReady();
        }
    }

    /** Ends a load-more; with true the footer is hidden too. */
    public void stopLoadMore(boolean hideFooter) {
        stopLoadMore();
        IFooterCallBack footer = footer();
        if (hideFooter && footer != null) {
            footer.show(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View scrolling = scrolling(content());
        if (scrolling != null) {
            scrolling.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    // At its end after moving off its top: a list shorter than the screen never loads more.
                    if (pullLoad && !loadComplete && !loadingMore && !refreshing && listener != null
                            && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                        loadingMore = true;
                        IFooterCallBack footer = footer();
                        if (footer != null) {
                            footer.onStateRefreshing();
                        }
                        listener.onLoadMore(false);
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        // Keeps a drag that starts where no child takes it.
        return pullRefresh;
    }

    /** Follows a drag; true while it pulls the header down. */
    private boolean track(MotionEvent event) {
        float dx = event.getX() - downX, dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && pullRefresh && !refreshing && !loadingMore && dy > touchSlop
                        && (!moveForHorizontal || dy > Math.abs(dx)) && !contentScrolled()) {
                    pulling = true;
                    ready = false;
                    if (header != null) {
                        removeCallbacks(hideHeader);
                        ((IHeaderCallBack) header).show();
                        ((IHeaderCallBack) header).onStateNormal();
                    }
                }
                if (pulling && header != null) {
                    IHeaderCallBack callback = (IHeaderCallBack) header;
                    callback.onHeaderMove(dy / refreshDistance, refreshDistance, (int) dy);
                    if (ready != dy >= refreshDistance) {
                        ready = !ready;
                        if (ready) {
                            callback.onStateReady();
                        } else {
                            callback.onStateNormal();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && dy >= refreshDistance) {
                        startRefresh();
                    } else if (header != null) {
                        ((IHeaderCallBack) header).hide();
                    }
                }
                break;
        }
        return pulling;
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            removeCallbacks(hideHeader);
            ((IHeaderCallBack) header).show();
            ((IHeaderCallBack) header).onStateRefreshing();
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** True when the content is scrolled away from its top. */
    private boolean contentScrolled() {
        View scrolling = scrolling(content());
        return scrolling != null && scrolling.canScrollVertically(-1);
    }

    /** The child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The view itself, or the first view inside it, that scrolls vertically. */
    private static View scrolling(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The footer's callback: the custom footer, or the one set on the content's recycler adapter. */
    private IFooterCallBack footer() {
        View view = footer;
        View scrolling = scrolling(content());
        if (view == null && scrolling instanceof RecyclerView
                && ((RecyclerView) scrolling).getAdapter() instanceof BaseRecyclerAdapter) {
            view = ((BaseRecyclerAdapter) ((RecyclerView) scrolling).getAdapter()).getFooterView();
        }
        return view instanceof IFooterCallBack ? (IFooterCallBack) view : null;
    }
}
