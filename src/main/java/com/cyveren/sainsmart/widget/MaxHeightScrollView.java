/*
 * Caps the scroll view's height at half the screen height, while still letting it shrink to fit
 * smaller content.
 */
package com.cyveren.sainsmart.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;

import com.andview.refreshview.XScrollView;

public class MaxHeightScrollView extends XScrollView {

    private Context context;

    /**
     * 构造函数
     */
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    /**
     * 保存上下文
     */
    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * 测量方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The cast needs an Activity context. Any other context throws here, the exception is
            // printed, and the incoming height spec is used unchanged.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int maxHeight = dm.heightPixels / 2;// 最大高度为屏幕的一半了

            // The parent's own height spec is replaced, so on a 1920 px tall screen the view may
            // measure up to 960 px, whatever the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 接着本来的方法处理
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
