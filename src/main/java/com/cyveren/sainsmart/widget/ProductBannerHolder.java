/*
 * Supplies ConvenientBanner with page views: createView makes one ImageView per holder, and
 * UpdateUI loads the page's small image into it through Universal Image Loader.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyveren.sainsmart.data.ProductImageBean;

/**
 * One page of the product image banner: the product image, whole, loaded by the image loader.
 */
public class ProductBannerHolder implements Holder<ProductImageBean> {

    /**
     * Shared by all pages: loaded images are kept in the memory and disk caches, so a page shown
     * again need not fetch its image again.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductImageBean data) {
        // Relies on createView having run first on this holder, since imageView is set there.
        ImageLoader.getInstance().displayImage(data.getSmall_image(), imageView, OPTIONS);
    }
}
