/*
 * Returns the tapped country to the caller as the "country" extra with RESULT_OK and closes the
 * selector.
 */
package com.cyveren.sainsmart.module.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.data.CountryBean;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCountryActivity activity;

    CountryItemClickListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes filteredCountries, the list after search filtering, so the adapter
        // must show that same list in the same order.
        CountryBean bean = activity.filteredCountries.get(position);
        Intent intent = new Intent();
        intent.putExtra("country", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
