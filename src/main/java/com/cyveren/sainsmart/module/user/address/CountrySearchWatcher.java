/*
 * Refilters the country list on every keystroke by passing the whole query, lowercased with the
 * default locale, to filterCountries; the before and after hooks are left empty.
 */
package com.cyveren.sainsmart.module.user.address;

import android.text.Editable;
import android.text.TextWatcher;

class CountrySearchWatcher implements TextWatcher {
    final SelectCountryActivity activity;

    CountrySearchWatcher(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterCountries(s.toString().toLowerCase());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
