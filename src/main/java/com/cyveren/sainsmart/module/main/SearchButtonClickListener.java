/*
 * Starts a search with the text in the fragment's search field when the button is tapped; an empty
 * field starts nothing.
 */
package com.cyveren.sainsmart.module.main;

import android.text.TextUtils;
import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

    final SearchProductFragment fragment;

    SearchButtonClickListener(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String keyword = fragment.searchEdit.getText().toString();
        if(!TextUtils.isEmpty(keyword)) {
            fragment.search(keyword);
        }
    }
}
