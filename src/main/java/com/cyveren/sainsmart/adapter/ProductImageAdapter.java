/*
 * Binds product images into cells using each image's small variant, tagging each ImageView with
 * its position and attaching a new ProductImageClickListener on every bind. The enabled flag is
 * set through a setter that returns the adapter, so the call can be chained after construction,
 * and is read back through isEnabled.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductImageBean;

import java.util.List;

public class ProductImageAdapter extends BaseListAdapter<ProductImageBean> {

    /**
     * Same caching and RGB_565 decoding as the other adapters here, unscaled, starting 100 ms
     * after each request.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();

    private boolean enabled;

    public ProductImageAdapter(Context context, List<ProductImageBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_image, null);
        }
        ImageView image = ViewHolderUtil.findCachedView(view, R.id.image);
        ImageLoader.getInstance().displayImage(items.get(position).getSmall_image(), image, options);
        // The position is stored as a decimal string, so row 3 gets the tag "3".
        image.setTag(position + "");

        image.setOnClickListener(new ProductImageClickListener(this));
        return view;
    }

    public ProductImageAdapter setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
