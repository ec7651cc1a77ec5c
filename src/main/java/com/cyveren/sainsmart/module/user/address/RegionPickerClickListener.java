/*
 * Opens the region picker for the editor's selected country and passes that country's regions
 * under "regions". The pick returns with REQUEST_REGION and is read back as "region" in the
 * editor's onActivityResult.
 */
package com.cyveren.sainsmart.module.user.address;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.R;

import java.util.ArrayList;

class RegionPickerClickListener implements View.OnClickListener {
    final AddressEditActivity activity;

    RegionPickerClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing until a country is picked, or when the picked country's region list is
        // empty.
        if (activity.selectedCountry == null || activity.selectedCountry.getRegions().size() <= 0) {
            return;
        }
        activity.intent = new Intent(activity.context, SelectRegionActivity.class);
        // getRegions() is cast to ArrayList because putParcelableArrayListExtra takes that type.
        activity.intent.putParcelableArrayListExtra("regions", (ArrayList) activity.selectedCountry.getRegions());
        activity.startActivityForResult(activity.intent, AddressEditActivity.REQUEST_REGION);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.no_vertical_tanslation);
    }
}
