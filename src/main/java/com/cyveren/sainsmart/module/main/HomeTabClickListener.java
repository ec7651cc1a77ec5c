/*
 * Switches the home fragment to the tab type stored in the clicked view's tag, and skips the call
 * when that type is already selected.
 */
package com.cyveren.sainsmart.module.main;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeTabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int type = Integer.parseInt(v.getTag().toString());
        if (fragment.selectedType != type) {
            fragment.selectType(type);
        }
    }
}
