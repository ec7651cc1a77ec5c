/*
 * A TextView that always reports itself as focused, so a marquee set on it keeps scrolling even
 * while another view holds the real input focus.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {
	public AlwaysMarqueeTextView(Context context) {
		super(context);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	// 重写isFocused方法，使TextView始终获得焦点
	@Override
	public boolean isFocused() {
		return true;
	}

}
