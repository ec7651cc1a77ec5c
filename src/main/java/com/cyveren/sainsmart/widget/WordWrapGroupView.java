/*
 * Flow layout: measuring and layout both run the same place pass, which walks the visible children
 * in order and wraps to a new row when a child would cross the right padding. Measuring stores the
 * widest row in widestRow and takes the total height from place; layout repeats the pass against
 * its actual width, so positions match the measurement.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next one does not fit, with
 * a small gap between children and between rows.
 */
public class WordWrapGroupView extends ViewGroup {

    /**
     * 8 dp in pixels, used both between children in a row and between rows.
     */
    private final int gap;
    private int widestRow;

    public WordWrapGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get the parent's width spec but no height limit, so each reports its natural
        // height.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // An unbounded width means nothing wraps, and all children stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(maxWidth, false);
        setMeasuredDimension(resolveSize(widestRow, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * Walks the children row by row within maxWidth, laying them out when layout is true, and
     * returns the total height.
     */
    private int place(int maxWidth, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        widestRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The test that x is past the left padding keeps the first child of a row on that row
            // even when it is wider than maxWidth, so a row is never left empty.
            if (x > getPaddingLeft() && x + w + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
            // x already includes the trailing gap, so the gap is taken off: two 100 px children
            // with an 8 px gap and no padding give x = 216 and a row 208 wide.
            widestRow = Math.max(widestRow, x - gap + getPaddingRight());
        }
        return y + rowHeight + getPaddingBottom();
    }
}
