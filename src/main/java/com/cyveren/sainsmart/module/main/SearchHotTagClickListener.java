package com.cyveren.sainsmart.module.main;

import android.view.View;

class SearchHotTagClickListener implements View.OnClickListener {

    final SearchProductFragment fragment;

    SearchHotTagClickListener(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, otherwise the cast fails.
        String tag = (String) v.getTag();
        fragment.search(tag);
    }
}
