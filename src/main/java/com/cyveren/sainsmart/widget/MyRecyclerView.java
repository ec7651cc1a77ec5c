/*
 * A RecyclerView that can pause and resume a Universal Image Loader instance as scrolling starts
 * and stops. Each call to addPauseOnScrollListener registers a new PauseOnScrollListener alongside
 * the earlier ones rather than replacing them. Each listener acts only on its own loader and its
 * own two flags.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;

public class MyRecyclerView extends RecyclerView {
    private boolean hasScrollListener = false;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so every instance gets the listener added here.
     */
    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes no image loader, so every callback below is skipped until a real one is supplied.
        addPauseOnScrollListener(null, true, true);
    }

    /**
     * 设置滚动状态监听
     *
     * @param imageLoader     滚动状态变化时暂停或恢复的图片加载器
     * @param pauseOnDragging 是否在SCROLL_STATE_DRAGGING(即用户触摸滑动时)时调用imageLoader.pause(), 否则调用imageLoader.resume()
     * @param pauseOnSettling 是否在SCROLL_STATE_SETTLING(即滑动结束,由惯性作用执行的滑动时)
     *                        时调用imageLoader.pause(), 否则调用imageLoader.resume()
     */
    public void addPauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnDragging, boolean pauseOnSettling) {

            // 实例化内部类PauseOnScrollListener, 将监听实例、pauseOnDragging、
            // pauseOnSettling等参数传入内部类以便于内部类的回调方法中使用
            PauseOnScrollListener scrollListener = new PauseOnScrollListener(imageLoader, pauseOnDragging, pauseOnSettling);
            // 为RecyclerView添加滚动监听器
            this.addOnScrollListener(scrollListener);

    }

    /**
     * 滚动时暂停图片加载的监听
     */
    private class PauseOnScrollListener extends RecyclerView.OnScrollListener {

        // 是否在SCROLL_STATE_DRAGGING(即用户触摸滑动时)时调用imageLoader.pause()
        private final boolean pauseOnDragging;

        // 是否在SCROLL_STATE_SETTLING(即滑动结束,由惯性作用执行的滑动时)
        // 时调用imageLoader.pause()
        private final boolean pauseOnSettling;

        /**
         * Null is allowed; every pause or resume call checks it first.
         */
        private ImageLoader imageLoader;


        private PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnDragging, boolean pauseOnSettling) {

            this.pauseOnDragging = pauseOnDragging;
            this.pauseOnSettling = pauseOnSettling;
            this.imageLoader = imageLoader;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            // With both flags true, DRAGGING and SETTLING pause and IDLE resumes. With
            // pauseOnSettling false, loading is paused while the finger drags and resumed as soon
            // as a fling takes over.
            switch (newState) {


                // Coming to rest always resumes loading, whatever the two flags say.
                case RecyclerView.SCROLL_STATE_IDLE:

                    if (imageLoader != null) {
                        imageLoader.resume();
                    }
                    break;

                // The flag chooses between pausing and resuming; a false flag actively resumes
                // rather than leaving the loader as it was.
                case RecyclerView.SCROLL_STATE_DRAGGING:

                    // 用户触摸滑动
                    if (pauseOnDragging) {
                        if (imageLoader != null) {
                            imageLoader.pause();
                        }
                    } else {
                        if (imageLoader != null) {
                            imageLoader.resume();
                        }
                    }

                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:

                    // 滑动结束,由惯性作用执行的滑动
                    if (pauseOnSettling) {
                        if (imageLoader != null) {
                            imageLoader.pause();
                        }

                    } else {
                        if (imageLoader != null) {
                            imageLoader.resume();
                        }

                    }

                    break;

                // Any other state value leaves the loader untouched.
                default:
                    break;
            }
        }
    }
}
