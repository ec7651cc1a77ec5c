package com.cyveren.sainsmart.module.main;

import android.view.View;

import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.order.OrderListActivity;
import com.cyveren.sainsmart.module.user.UserLoginActivity;

class OrderListClickListener implements View.OnClickListener {

    final   MainActivity    activity;

    OrderListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Signed-in users go straight to their orders; otherwise the helper is asked for a result
        // under the login target TARGET_ORDERS.
        if (UserBean.getCurrentUser() != null) {
            activity.getLoadingHelper()
                    .openActivity(OrderListActivity.class);
        } else {
            activity.getLoadingHelper()
                    .openActivityForResult(UserLoginActivity.TARGET_ORDERS);
        }
    }
}
