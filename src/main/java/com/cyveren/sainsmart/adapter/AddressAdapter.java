/*
 * Fills item_address rows from an AddressBean list, one address per row, with the name, telephone
 * and address lines built by string joining.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.module.user.address.AddressContract;

import java.util.List;

/**
 * Address book rows: name, telephone and the address, laid out as the order screen shows one.
 */
public class AddressAdapter extends BaseListAdapter<AddressBean> {

    public AddressAdapter(Context context, List<AddressBean> items, AddressContract.AddressPresenter presenter) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only for a new row; a recycled row keeps its layout and gets all three
            // texts overwritten.
            view = inflater.inflate(R.layout.item_address, null);
        }
        AddressBean address = items.get(position);
        TextView name = ViewHolderUtil.findCachedView(view, R.id.name);
        TextView telephone = ViewHolderUtil.findCachedView(view, R.id.telephone);
        TextView street = ViewHolderUtil.findCachedView(view, R.id.address);
        // Java string joining prints a null first or last name as "null".
        name.setText(address.getFirstname() + " " + address.getLastname());
        telephone.setText(address.getTelephone());
        // Address1 "1 Main St", zone "CA", city "Oakland" and country "USA" give "1 Main St \nCA
        // Oakland\nUSA", with a space before the first line break.
        street.setText(address.getAddress1() + " \n" + address.getZone_name() + " " + address.getCity()
                + "\n" + address.getCountry_name());
        return view;
    }
}
