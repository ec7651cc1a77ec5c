/*
 * Binds orders into rows showing the order number, the first item's image and name, the item
 * count, the status and the creation date reformatted for display. The date goes through two
 * SimpleDateFormat fields shared by all rows: the server string is parsed with inputFormat and the
 * result printed with outputFormat. An unparseable string leaves the date blank.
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
import com.cyveren.sainsmart.data.OrderBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends BaseListAdapter<OrderBean> {

    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build();

    /**
     * The single d accepts a day of one or two digits when parsing; this parser uses the device's
     * default locale, while output is forced to English so month names stay English.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-d HH:mm:ss");
    SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd.yyyy", Locale.ENGLISH);

    public OrderAdapter(Context context, List<OrderBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        OrderBean order = items.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_order, null);
        }
        TextView order_number = ViewHolderUtil.findCachedView(view, R.id.order_number);
        ImageView cover_image = ViewHolderUtil.findCachedView(view, R.id.cover_image);
        TextView name = ViewHolderUtil.findCachedView(view, R.id.name);
        TextView order_itmes = ViewHolderUtil.findCachedView(view, R.id.order_itmes);
        TextView order_date = ViewHolderUtil.findCachedView(view, R.id.order_date);
        TextView order_status = ViewHolderUtil.findCachedView(view, R.id.order_status);

        order_number.setText(order.getIncrement_id());
        // The first item represents the whole order, so every order must carry at least one item
        // or get(0) throws.
        ImageLoader.getInstance().displayImage(order.getItems().get(0).getProduct_image(), cover_image, options);
        name.setText(order.getItems().get(0).getProduct_name());
        order_itmes.setText(order.getItems().size() + " Items");
        order_status.setText(order.getStatus());
        try {
            order_date.setText(outputFormat.format(inputFormat.parse(order.getCreate_at())));
        } catch (ParseException e) {
            order_date.setText("");
            e.printStackTrace();
        }
        return view;
    }
}
