/*
 * Measures the list at the full height of all its rows rather than a scrolling window, so it can
 * sit inside another scrolling container.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 解决与其它组件的滚动冲突的ListView
 * 
 */
public class DisableScrollListview extends ListView {

	public DisableScrollListview(Context context) {
		super(context);
	}

	public DisableScrollListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DisableScrollListview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
		// it can carry.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
