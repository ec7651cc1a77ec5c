package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.CartItemBean;
import com.cyveren.sainsmart.util.FormatUtils;

import java.util.List;

/**
 * Cart or order line items showing image, name, unit price with "$" and quantity.
 */
public class CartItemAdapter extends BaseListAdapter<CartItemBean> {

    c_2 options = new c_2.a_2()
            .b(true)
            .d(true)
            .a(com.b.a.b.a.d.NONE)
            .a(Bitmap.Config.RGB_565)
            .e(100)
            .d();

    public CartItemAdapter(Context context, List<CartItemBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_order_item, null);
        }
        ImageView product_image = ViewHolderUtil.findCachedView(view, R.id.product_image);
        TextView ordered_qty = ViewHolderUtil.findCachedView(view, R.id.ordered_qty);
        TextView product_name = ViewHolderUtil.findCachedView(view, R.id.product_name);
        TextView product_price = ViewHolderUtil.findCachedView(view, R.id.product_price);
        product_name.setText(items.get(position).getProduct_name());
        product_price.setText(FormatUtils.formatPrice("$", items.get(position).getProduct_price()));
        // The int is converted to a String because setText(int) treats its argument as a string
        // resource id.
        ordered_qty.setText(items.get(position).getQty() + "");

        d_2.a().a(items.get(position).getProduct_image(), product_image, options);
        return view;
    }
}
