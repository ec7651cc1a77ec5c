package com.cyveren.sainsmart.module.main;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {

    final SearchProductFragment fragment;

    SearchHistoryClickListener(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each history view must carry its keyword as a tag, because a null tag throws here.
        String keyword = v.getTag().toString();
        fragment.search(keyword);
    }
}
