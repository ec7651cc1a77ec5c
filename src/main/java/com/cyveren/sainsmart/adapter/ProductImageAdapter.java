package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductImageBean;

import java.util.List;

/**
 * Product image strip. Each image carries its list position as a string tag.
 */
public class ProductImageAdapter extends BaseListAdapter<ProductImageBean> {

    c_2 options = new c_2.a_2()
            .b(true)
            .d(true)
            .a(com.b.a.b.a.d.NONE)
            .a(Bitmap.Config.RGB_565)
            .e(100)
            .d();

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
        d_2.a().a(items.get(position).getSmall_image(), image, options);
        // The tag is a string, for example "3", so whatever reads it must parse it back to an int.
        image.setTag(position + "");

        // A new listener is created on every bind. All of them share this adapter.
        image.setOnClickListener(new ProductImageClickListener(this));
        return view;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ProductImageAdapter setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
