/*
 * A horizontal picker that shows three text parts and changes the quantity by one on each tap of
 * the minus or plus part. The count is kept in quantity and copied into the middle text by
 * setQuantity; a tap notifies the listener only when the new value stays at 1 or more.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.sainsmart.R;

/**
 * A quantity picker: "-", the quantity, "+". The quantity starts at 1 and never goes below 1.
 */
public class QuantityView extends LinearLayout implements View.OnClickListener {

    public interface OnQuantityChangeListener {
        void onQuantityChanged(int quantity);
    }

    private final TextView minusView, quantityView, plusView;
    private int quantity = 1;
    private OnQuantityChangeListener listener;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = addPart("-");
        quantityView = addPart("1");
        plusView = addPart("+");
        minusView.setOnClickListener(this);
        plusView.setOnClickListener(this);
    }

    private TextView addPart(String text) {
        TextView part = new TextView(getContext());
        part.setText(text);
        part.setGravity(Gravity.CENTER);
        part.setTextColor(getResources().getColor(R.color.textColor));
        // Gives a minimum width of 32 dp in pixels, so each part is at least that wide however
        // short its text.
        part.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(part);
        return part;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Unlike a tap, this neither checks the lower bound nor calls the listener.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        quantityView.setText(String.valueOf(quantity));
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the plus part counts as minus; at 1, minus gives 0, which is
        // dropped without setting the value or calling the listener.
        int changed = v == plusView ? quantity + 1 : quantity - 1;
        if (changed >= 1) {
            setQuantity(changed);
            if (listener != null) {
                listener.onQuantityChanged(changed);
            }
        }
    }
}
