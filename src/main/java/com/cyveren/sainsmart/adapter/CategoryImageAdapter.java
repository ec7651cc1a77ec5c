/*
 * Loads one remote image per category through Universal Image Loader, using a URL built from the
 * category name. It falls back to a bundled drawable when loading fails. A row whose category id
 * equals selectedCategoryId is given the highlight color.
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
import com.cyveren.sainsmart.data.CategoryBean;

import java.util.List;

/**
 * Shows one image per category. The image is chosen by the category's name, and the row for the
 * selected category id gets a different background.
 */
public class CategoryImageAdapter extends BaseListAdapter<CategoryBean> {

    /**
     * Shared by every row: memory and disk caching, no scaling, RGB_565 at two bytes a pixel, a
     * 100 ms delay and R.drawable.image on failure. Unlike the product adapter these options do
     * not reset the view first, so a recycled row shows its previous image until the new one
     * arrives.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnFail(R.drawable.image)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();

    private String selectedCategoryId;
    private boolean showSelected = false;

    public CategoryImageAdapter(Context context, List<CategoryBean> items, String selectedCategoryId) {
        super(context, items);
        // This constructor leaves showSelected false.
        this.selectedCategoryId = selectedCategoryId;
    }

    public CategoryImageAdapter(Context context, List<CategoryBean> items, boolean showSelected){
        super(context, items);
        // This constructor leaves selectedCategoryId null, so no row is highlighted until
        // setSelectedCategoryId is called.
        this.showSelected = showSelected;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only for a new row; recycled rows have background and image replaced below.
            view = inflater.inflate(R.layout.item_category_image, null);
        }
        final ImageView cover = ViewHolderUtil.findCachedView(view, R.id.category_image);

        // Without a selected id (the boolean constructor) no row is highlighted.
        // Both branches set the background so a recycled row never keeps the old highlight.
        if(selectedCategoryId != null && selectedCategoryId.equals(items.get(position).getCategory_id())){
            view.setBackgroundColor(context.getResources().getColor(R.color.product_type_select_color));
        }else{
            view.setBackgroundColor(context.getResources().getColor(R.color.main_left_bg));
        }
        // image name is the upper-cased category name without spaces
        StringBuilder builder = new StringBuilder("http://shop.example/skin/frontend/default/theme05/images/nav/");
        // For example "Power Supply" becomes "POWER SUPPLY", then "POWERSUPPLY.png". Only spaces
        // are removed; other punctuation stays in the file name.
        StringBuilder itemName = new StringBuilder(items.get(position).getName().toUpperCase());
        builder.append(itemName.toString().replace(" ", ""));
        builder.append(".png");
        // Loads asynchronously into cover; the request is keyed to the view, so a rebind starts a
        // new load for it.
        ImageLoader.getInstance().displayImage(builder.toString(), cover, options);

        return view;
    }

    /**
     * Callers must refresh the list after this for the highlight to move.
     */
    public void setSelectedCategoryId(String selectedCategoryId){
        this.selectedCategoryId = selectedCategoryId;
    }

}
