package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.user.UserLoginActivity;
import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;

class MeAddressClickListener implements View.OnClickListener {

    final MeFragment fragment;

    MeAddressClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same login gate as the account and order entries. REQUEST_ADDRESS must stay distinct from
        // their codes so this login result can be told apart.
        if (UserBean.getCurrentUser() == null) {
            Intent intent = new Intent(fragment.getActivity(), UserLoginActivity.class);
            fragment.startActivityForResult(intent, MeFragment.REQUEST_ADDRESS);
        } else {
            Intent intent = new Intent(fragment.getActivity(), AddressManagerActivity.class);
            fragment.startActivity(intent);
        }
    }
}
