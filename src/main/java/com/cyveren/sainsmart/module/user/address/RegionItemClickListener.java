/*
 * Returns the tapped region to the caller as the "region" extra with RESULT_OK and closes the
 * selector.
 */
package com.cyveren.sainsmart.module.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.data.RegionBean;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
    final SelectRegionActivity activity;

    RegionItemClickListener(SelectRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes filteredRegions, the list after search filtering, so the adapter
        // must show that same list in the same order.
        RegionBean bean = activity.filteredRegions.get(position);
        Intent intent = new Intent();
        intent.putExtra("region", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
