/*
 * Toolbar navigation listener for OrderListActivity that treats each tap as the system back
 * action, which leaves the order list.
 */
package com.cyveren.sainsmart.module.order;

import android.view.View;

class OrderListBackClickListener implements View.OnClickListener {

    final OrderListActivity activity;

    OrderListBackClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
