package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyveren.sainsmart.data.ProductImageBean;

/**
 * One page of the product image banner: the product image, whole, loaded by the image loader.
 */
public class ProductBannerHolder implements Holder<ProductImageBean> {

    private static final c_2 OPTIONS = new c_2.a_2().b(true).d(true).d();

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductImageBean data) {
        d_2.a().a(data.getSmall_image(), imageView, OPTIONS);
    }
}
