/*
 * Binds product reviews into rows showing the reviewed product's name and image, the review text,
 * and its creation time shortened to a day/month/year date through FormatUtils. Name and image
 * come from each review's nested product object, so every review must carry one or the row cannot
 * be filled.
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
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.util.FormatUtils;

import java.util.List;

public class ProductReviewAdapter extends BaseListAdapter<ProductReviewBean> {

    /**
     * The pattern of the stored timestamp and the shorter pattern shown in the row; d gives a day
     * without padding and MM a two-digit month.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "d/MM/yyyy";

    /**
     * Unlike the other adapters here, resetViewBeforeLoading clears the ImageView before each
     * load, so a recycled row does not show the previous review's product image while the new one
     * arrives.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .resetViewBeforeLoading(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();

    public ProductReviewAdapter(Context context, List<ProductReviewBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductReviewBean item = items.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_review, null);
        }
        TextView product_name = ViewHolderUtil.findCachedView(convertView, R.id.product_name);
        TextView detail = ViewHolderUtil.findCachedView(convertView, R.id.detail);
        TextView create_at = ViewHolderUtil.findCachedView(convertView, R.id.create_at);

        product_name.setText(item.getProduct().getProduct_name());
        detail.setText(item.getDetail());
        create_at.setText(FormatUtils.formatDate(item.getCreate_at(), DATE_TIME_FORMAT, DATE_FORMAT));

        ImageView product_image = ViewHolderUtil.findCachedView(convertView, R.id.product_image);
        // Wrapping with false makes the loader size the target from layout parameters, not from
        // the view's measured size.
        ImageViewAware aware = new ImageViewAware(product_image, false);
        ImageLoader.getInstance().displayImage(item.getProduct().getProduct_image(), aware, options);
        return convertView;
    }
}
