/*
 * Draws the 27 index letters in equal-height rows and maps the touch's y position to a row,
 * calling the listener once each time the finger enters a different row. touched holds the current
 * row and is reset when the finger lifts, so the same letter is reported again on the next touch.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the index letters A to Z and #. Touching or sliding over it reports each letter the
 * finger reaches.
 */
public class SideBar extends View {

    public interface SideBarListener {
        void onTouchingLetterChanged(String letter);
    }

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SideBarListener listener;
    /**
     * -1 means no row is touched.
     */
    private int touched = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(SideBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rows split the full height evenly; each letter's baseline sits one paint descent above
        // the bottom of its row.
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            return true;
        }
        // On a 540 px tall bar, a touch at y 100 gives 100 / 540 * 27 = 5, the letter F; an index
        // outside 0 to 26, as from sliding well past either end, is ignored.
        int letter = (int) (event.getY() / getHeight() * LETTERS.length);
        if (letter != touched && letter >= 0 && letter < LETTERS.length) {
            touched = letter;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[letter]);
            }
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
