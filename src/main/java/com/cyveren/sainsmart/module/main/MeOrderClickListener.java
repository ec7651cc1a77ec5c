package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.order.OrderListActivity;
import com.cyveren.sainsmart.module.user.UserLoginActivity;

class MeOrderClickListener implements View.OnClickListener {

    final MeFragment fragment;

    MeOrderClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Signed-out users go to login with request code REQUEST_ORDERS, distinct from the codes in
        // the sibling listeners. Signed-in users see their orders.
        if (UserBean.getCurrentUser() == null) {
            Intent intent = new Intent(fragment.getActivity(), UserLoginActivity.class);
            fragment.startActivityForResult(intent, MeFragment.REQUEST_ORDERS);
        } else {
            Intent intent = new Intent(fragment.getActivity(), OrderListActivity.class);
            fragment.startActivity(intent);
        }
    }
}
