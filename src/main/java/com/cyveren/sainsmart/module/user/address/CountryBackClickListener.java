/*
 * Makes a tap on its view act like the system Back key on the country selector, through
 * onBackPressed.
 */
package com.cyveren.sainsmart.module.user.address;

import android.view.View;

class CountryBackClickListener implements View.OnClickListener {
    final SelectCountryActivity activity;

    CountryBackClickListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
