package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.b.a.b.d_2;

public class MyRecyclerView extends RecyclerView {
    private boolean hasScrollListener = false;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes a null listener, so every callback below is skipped until a real one is supplied.
        addPauseOnScrollListener(null, true, true);
    }

    /**
     * 设置滚动状态监听
     *
     * @param l              滚动状态变化时通知的监听
     * @param loadOnDragging 是否在SCROLL_STATE_DRAGGING(即用户触摸滑动时)时调用l.i(), 否则调用l.j()
     * @param loadOnSettling 是否在SCROLL_STATE_SETTLING(即滑动结束,由惯性作用执行的滑动时)
     *                       时调用l.i(), 否则调用l.j()
     */
    public void addPauseOnScrollListener(d_2 l, boolean loadOnDragging, boolean loadOnSettling) {

            // 实例化内部类LoadMoreScrollListener, 将监听实例、loadOnDragging、
            // loadOnSettling等参数传入内部类以便于内部类的回调方法中使用
            LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(l, loadOnDragging, loadOnSettling);
            // 为RecyclerView添加滚动监听器
            this.addOnScrollListener(scrollListener);

    }

    /**
     * 加载更多滚动监听
     */
    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        // 是否在SCROLL_STATE_DRAGGING(即用户触摸滑动时)时调用l.i()
        private final boolean loadOnDragging;

        // 是否在SCROLL_STATE_SETTLING(即滑动结束,由惯性作用执行的滑动时)
        // 时调用l.i()
        private final boolean loadOnSettling;

        /**
         * May be null; each callback checks before calling it.
         */
        private d_2 l;


        private LoadMoreScrollListener(d_2 l, boolean loadOnDragging, boolean loadOnSettling) {

            this.loadOnDragging = loadOnDragging;
            this.loadOnSettling = loadOnSettling;
            this.l = l;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            // IDLE always calls j(). DRAGGING and SETTLING call i() when their flag is true and
            // j() otherwise.
            switch (newState) {


                // Stopping always ends in j(), whatever the flags say.
                case RecyclerView.SCROLL_STATE_IDLE:

                    if (l != null) {
                        l.j();
                    }
                    break;

                // Example: with the defaults (true, true), both a finger drag and a fling call
                // i().
                case RecyclerView.SCROLL_STATE_DRAGGING:

                    // 用户触摸滑动
                    if (loadOnDragging) {
                        if (l != null) {
                            l.i();
                        }
                    } else {
                        if (l != null) {
                            l.j();
                        }
                    }

                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:

                    // 滑动结束,由惯性作用执行的滑动
                    if (loadOnSettling) {
                        if (l != null) {
                            l.i();
                        }

                    } else {
                        if (l != null) {
                            l.j();
                        }

                    }

                    break;

                default:
                    break;
            }
        }
    }
}
