/*
 * Toolbar navigation listener for OrderInfoActivity that treats each tap as the system back
 * action.
 */
package com.cyveren.sainsmart.module.order;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final OrderInfoActivity activity;

    BackClickListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
