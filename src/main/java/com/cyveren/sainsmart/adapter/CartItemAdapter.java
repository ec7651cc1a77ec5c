/*
 * Fills each cart row with the item's name, dollar-formatted price and quantity, and starts an
 * asynchronous load of its product image through the Universal Image Loader singleton. Rows are
 * recycled: the layout is inflated only when the list passes no old view, and every field is
 * rewritten on each bind so nothing from a previous item is left behind.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.CartItemBean;
import com.cyveren.sainsmart.util.FormatUtils;

import java.util.List;

public class CartItemAdapter extends BaseListAdapter<CartItemBean> {

    /**
     * Shared load settings: images are cached in memory and on disk, decoded unscaled in RGB_565
     * (two bytes per pixel, no alpha) and requested after a 100 ms delay.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();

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
        // Appending an empty string hands setText a CharSequence; an int passed alone would be
        // read as a string resource id.
        ordered_qty.setText(items.get(position).getQty() + "");

        ImageLoader.getInstance().displayImage(items.get(position).getProduct_image(), product_image, options);
        return view;
    }
}
