/*
 * Binds products into grid cells that show the name, the image and either one price or a sale
 * pair. When the regular and final prices are equal, only the final price is shown, in the primary
 * color at normal size. Otherwise the final price appears in the special view and the regular
 * price is shown smaller, in the hint color and struck through. Because cells are recycled, each
 * branch resets every visibility, color, size and paint flag it touches.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.util.FormatUtils;

import java.util.List;

public class ProductGridAdapter extends BaseListAdapter<ProductBean> {

    /**
     * Caching in memory and on disk, unscaled RGB_565 decoding and a 100 ms delay before each load
     * starts.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();


    public ProductGridAdapter(Context context, List<ProductBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ProductBean item = items.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_product_gv, null);
        }
        // Plain findViewById lookups here, so each bind walks the cell's view tree again.
        TextView productName = view.findViewById(R.id.product_name);
        TextView productSpecialPrice = view.findViewById(R.id.product_special_price);
        TextView productPrice = view.findViewById(R.id.product_price);

        ImageView productImage = view.findViewById(R.id.product_image);

        productName.setText(item.getProduct_name());
        // Example: a price of 20 with a final price of 15 shows 15 in the special view and a
        // struck 20 in the price view; 15 and 15 shows a single price.
        if (item.getPrices().getPrice() == item.getPrices().getFinal_price()) {
            productSpecialPrice.setVisibility(View.GONE);
            productPrice.setVisibility(View.VISIBLE);
            productPrice.setText(FormatUtils.formatPrice("$", item.getPrices().getFinal_price()));
            productPrice.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            productPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_text_size));
            // Clears the strike-through a recycled cell may carry over from the sale branch.
            productPrice.getPaint().setFlags(0);
        } else {
            productSpecialPrice.setVisibility(View.VISIBLE);
            productPrice.setVisibility(View.VISIBLE);

            productSpecialPrice.setText(FormatUtils.formatPrice("$", item.getPrices().getFinal_price()));
            productSpecialPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.normal_text_size));
            productSpecialPrice.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            productPrice.setText(FormatUtils.formatPrice("$", item.getPrices().getPrice()));
            productPrice.setTextColor(context.getResources().getColor(R.color.defaultEditHintColor));
            productPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.small_text_size));
            productPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // With false, the wrapper sizes the target from the view's layout parameters rather than
        // its measured width and height.
        ImageViewAware aware = new ImageViewAware(productImage, false);
        ImageLoader.getInstance().displayImage(item.getProduct_image(), aware, options);

        return view;
    }
}
