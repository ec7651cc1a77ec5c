/*
 * Click handler for a recent search entry that passes the clicked view's tag to the fragment's
 * search.
 */
package com.cyveren.sainsmart.module.main;

import android.view.View;

class RecentSearchClickListener implements View.OnClickListener {

    final SearchProductFragment fragment;

    RecentSearchClickListener(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, otherwise the cast fails.
        String tag = (String) v.getTag();
        // Casting a null tag to String succeeds, so in that case search receives null.
        fragment.search(tag);
    }
}
