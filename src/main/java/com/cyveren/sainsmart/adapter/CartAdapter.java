/*
 * Builds cart rows on top of CartItemAdapter. A new row is inflated as item_cart and super.getView
 * fills the line item. Then the quantity picker is set from the item, and a new listener is
 * attached on every bind.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.CartItemBean;
import com.cyveren.sainsmart.widget.QuantityView;

import java.util.List;

/**
 * Cart rows: the line item as CartItemAdapter shows it, with a quantity picker. A changed quantity
 * goes to the change listener; the item itself keeps its quantity until a new cart arrives.
 */
public class CartAdapter extends CartItemAdapter {

    public interface OnCartItemChangeListener {
        void onQuantityChanged(CartItemBean item, int quantity);
    }

    private OnCartItemChangeListener changeListener;

    public CartAdapter(Context context, List<CartItemBean> items) {
        super(context, items);
    }

    public void setChangeListener(OnCartItemChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated here so the view passed to super.getView already holds the quantity picker.
            view = inflater.inflate(R.layout.item_cart, null);
        }
        view = super.getView(position, view, viewGroup);
        final CartItemBean item = items.get(position);
        QuantityView quantityView = ViewHolderUtil.findCachedView(view, R.id.quantity);
        // The picker shows the item's stored quantity, not the last one picked, until the cart
        // list is replaced.
        quantityView.setQuantity(item.getQty());
        // A new listener is attached on every bind so a recycled row reports changes for its
        // current item, not the one it showed before.
        quantityView.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int quantity) {
                // With no change listener set, quantity picks are dropped.
                if (changeListener != null) {
                    changeListener.onQuantityChanged(item, quantity);
                }
            }
        });
        return view;
    }
}
