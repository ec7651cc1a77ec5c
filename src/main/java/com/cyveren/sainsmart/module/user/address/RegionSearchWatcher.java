/*
 * Refilters the region list on every keystroke by passing the whole query, lowercased with the
 * default locale, to filterRegions; the before and after hooks are left empty.
 */
package com.cyveren.sainsmart.module.user.address;

import android.text.Editable;
import android.text.TextWatcher;

class RegionSearchWatcher implements TextWatcher {
    final SelectRegionActivity activity;

    RegionSearchWatcher(SelectRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterRegions(s.toString().toLowerCase());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
