/*
 * Click handler for hot word views that runs the owning fragment's search with the text of the
 * clicked view's tag.
 */
package com.cyveren.sainsmart.module.main;

import android.view.View;

class HotWordClickListener implements View.OnClickListener {

    final SearchProductFragment fragment;

    HotWordClickListener(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each hot word view must carry its keyword as a tag, because a null tag throws here.
        String keyword = v.getTag().toString();
        // toString accepts a tag of any type, unlike the String cast in RecentSearchClickListener.
        fragment.search(keyword);
    }
}
