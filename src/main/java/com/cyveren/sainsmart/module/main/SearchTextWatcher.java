/*
 * TextWatcher on the search box of SearchProductFragment. Only the after-change callback acts, and
 * the other two are left empty.
 */
package com.cyveren.sainsmart.module.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the recent searches again when the search box is cleared.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchProductFragment fragment;

    SearchTextWatcher(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is checked after every edit. Deleting the last character and a setText of
        // empty text both trigger it, and each such edit calls showRecentSearches again.
        if (s.length() == 0) {
            fragment.showRecentSearches();
        }
    }
}
