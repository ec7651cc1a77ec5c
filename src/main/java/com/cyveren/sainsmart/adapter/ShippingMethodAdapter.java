/*
 * Shows each shipping method's title in a reused row view. A new row is inflated only when no
 * convertView is given.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ShippingMethodBean;

import java.util.List;

public class ShippingMethodAdapter extends BaseListAdapter<ShippingMethodBean> {

	public ShippingMethodAdapter(Context context, List<ShippingMethodBean> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_shipping_method, null);
		}
		// ViewHolderUtil stores the TextView in the row's tag, so rebinding the same row skips
		// findViewById.
		TextView tvTitle = ViewHolderUtil.findCachedView(convertView, R.id.name);
		tvTitle.setText(items.get(position).getTitle());
		return convertView;
	}

}
