/*
 * Binds home sections into rows holding a title and three fixed product slots, filling the slots
 * in order from the section's product list and loading each image asynchronously. Each visible
 * slot gets its ProductBean as a tag and a ProductClickListener that opens the product page, so
 * tapping a slot acts on the product bound last. Every slot's visibility is set on every bind
 * because rows are recycled and a reused row may still show slots from an earlier section.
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
import com.cyveren.sainsmart.data.HomeDataItemBean;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

/**
 * Each home row shows a section title and up to three of its products. Slots without a product
 * are hidden.
 */
public class HomeAdapter extends BaseListAdapter<HomeDataItemBean> {

    /**
     * Images are cached in memory and on disk, decoded without scaling in RGB_565 to halve memory
     * against ARGB_8888, and requested after a 100 ms delay.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();

    public HomeAdapter(Context context, List<HomeDataItemBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HomeDataItemBean home = items.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_home, null);
        }
        TextView title = ViewHolderUtil.findCachedView(view, R.id.title);
        TextView more = ViewHolderUtil.findCachedView(view, R.id.more);

        View product_1 = ViewHolderUtil.findCachedView(view, R.id.product_1);
        ImageView image_1 = ViewHolderUtil.findCachedView(view, R.id.image_1);
        TextView name_1 = ViewHolderUtil.findCachedView(view, R.id.name_1);

        View product_2 = ViewHolderUtil.findCachedView(view, R.id.product_2);
        ImageView image_2 = ViewHolderUtil.findCachedView(view, R.id.image_2);
        TextView name_2 = ViewHolderUtil.findCachedView(view, R.id.name_2);

        View product_3 = ViewHolderUtil.findCachedView(view, R.id.product_3);
        ImageView image_3 = ViewHolderUtil.findCachedView(view, R.id.image_3);
        TextView name_3 = ViewHolderUtil.findCachedView(view, R.id.name_3);

        //填充view
        title.setText(home.getName());
        // A null or empty product list hides all three slots.
        if (home.getProducts() != null && home.getProducts().size() > 0) {
            // Only the first three products can be shown; later entries in the list never appear.
            ProductBean product1 = home.getProducts().get(0);
            product_1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(product1.getProduct_image(), image_1, options);
            name_1.setText(product1.getProduct_name());
            bindProductClick(product_1, product1);

            // Example: a section with two products shows slots 1 and 2 and hides slot 3; with one
            // product, slots 2 and 3 are hidden.
            if (home.getProducts().size() > 1) {
                ProductBean product2 = home.getProducts().get(1);
                product_2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(product2.getProduct_image(), image_2, options);
                name_2.setText(product2.getProduct_name());
                bindProductClick(product_2, product2);
            } else {
                product_2.setVisibility(View.GONE);
            }

            if (home.getProducts().size() > 2) {
                ProductBean product3 = home.getProducts().get(2);
                product_3.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(product3.getProduct_image(), image_3, options);
                name_3.setText(product3.getProduct_name());
                bindProductClick(product_3, product3);
            } else {
                product_3.setVisibility(View.GONE);
            }
        } else {
            product_1.setVisibility(View.GONE);
            product_2.setVisibility(View.GONE);
            product_3.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Stores the product as the view's tag, where ProductClickListener reads it at click time, and
     * replaces any listener left from a previous bind.
     */
    public void bindProductClick(View view, ProductBean product) {
        view.setTag(product);
        view.setOnClickListener(new ProductClickListener(this, view));
    }

    /**
     * Tags the view with the literal "type", the value TypeClickListener reads back as a string on
     * click, and attaches a new such listener.
     */
    public void bindTypeClick(View view, String header, String pageId) {
        view.setTag("type");
        view.setOnClickListener(new TypeClickListener(this));
    }


}
