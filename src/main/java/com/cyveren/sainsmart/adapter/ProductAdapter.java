/*
 * Binds products into list rows showing name, image and a dollar-formatted price, rewriting every
 * field on a recycled row. The price shown is the first entry of the product's display prices, so
 * each product must have at least one display price or the row cannot be built.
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
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.util.FormatUtils;

import java.util.List;

public class ProductAdapter extends BaseListAdapter<ProductBean> {

    /**
     * Memory and disk caching, no scaling, RGB_565 decoding and a 100 ms start delay, the same
     * settings as the other adapters here.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();

    public ProductAdapter(Context context, List<ProductBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_product, null);
        }
        ImageView image = ViewHolderUtil.findCachedView(view, R.id.image);
        TextView name = ViewHolderUtil.findCachedView(view, R.id.name);
        TextView price = ViewHolderUtil.findCachedView(view, R.id.price);
        name.setText(items.get(position).getProduct_name());
        // Only index 0 of the display price list is read; later entries never appear in the row.
        price.setText(FormatUtils.formatPrice("$", items.get(position).getPrices().getDisplay_prices().get(0).getPrice()));

        ImageLoader.getInstance().displayImage(items.get(position).getProduct_image(), image, options);
        return view;
    }
}
