/*
 * Opens the country picker for the address editor. It passes the editor's loaded countries under
 * "countries" and starts the picker for REQUEST_COUNTRY. The editor's onActivityResult reads the
 * pick back under "country".
 */
package com.cyveren.sainsmart.module.user.address;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.R;

class CountryPickerClickListener implements View.OnClickListener {
    final AddressEditActivity activity;

    CountryPickerClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored in the activity's shared intent field.
        activity.intent = new Intent(activity.context, SelectCountryActivity.class);
        activity.intent.putParcelableArrayListExtra("countries", activity.countries);
        activity.startActivityForResult(activity.intent, AddressEditActivity.REQUEST_COUNTRY);
        // Slides the picker up on entry, which pairs with the slide-down in the picker's finish
        // override.
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.no_vertical_tanslation);
    }
}
