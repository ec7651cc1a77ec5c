/*
 * Lays out one TextView per title with equal weight and draws its lines itself in onDraw. The
 * chosen tab index lives in selected: a tap updates it, redraws the indicator under that tab and
 * forwards the index to the listener as onPageSelected, without touching any ViewPager. Colours
 * and caps must be set before setViewPager, because tabs take them only when they are built.
 */
package com.cyveren.sainsmart.widget.tabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal tabs, one per title, with a thin underline along the bottom and a thicker
 * indicator under the selected tab. A tap selects the tab and calls the listener's onPageSelected.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private final Paint indicatorPaint = new Paint();
    private final Paint underlinePaint = new Paint();
    /**
     * Pixels per dp, used to size the 1 dp underline and the 3 dp indicator.
     */
    private final float density;
    private int textColor;
    private boolean allCaps = true;
    private int selected;
    private ViewPager.OnPageChangeListener listener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; without this call the lines would not be drawn.
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
    }

    public void setIndicatorColorResource(int colorRes) {
        indicatorPaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    public void setUnderlineColorResource(int colorRes) {
        underlinePaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    /**
     * Only tabs built afterwards pick up the colour, and the same holds for setAllCaps; existing
     * tabs keep their look.
     */
    public void setTextColorResource(int colorRes) {
        textColor = getResources().getColor(colorRes);
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * Builds one tab per title; the first is selected.
     */
    public void setViewPager(List<String> titles) {
        removeAllViews();
        // Resets the selection to the first tab, since the old tabs are removed.
        selected = 0;
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setAllCaps(allCaps);
            tab.setTextColor(textColor);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = position;
                    invalidate();
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }
                }
            });
            // A zero width with weight 1 gives each tab an equal share of the strip's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // At density 2, the underline is the bottom 2 px across the whole strip, and the indicator
        // is the bottom 6 px from the selected tab's left edge to its right edge.
        canvas.drawRect(0, height - density, getWidth(), height, underlinePaint);
        // getChildAt returns null when there are no tabs, and then only the underline is drawn.
        View tab = getChildAt(selected);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), height - 3 * density, tab.getRight(), height, indicatorPaint);
        }
    }
}
