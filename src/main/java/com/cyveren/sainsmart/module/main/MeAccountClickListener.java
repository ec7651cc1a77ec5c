package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.user.UserAccountActivity;
import com.cyveren.sainsmart.module.user.UserLoginActivity;

class MeAccountClickListener implements View.OnClickListener {

    final MeFragment fragment;

    MeAccountClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no current user, login opens for a result under request code REQUEST_ACCOUNT. Once
        // signed in, the account screen opens directly.
        if (UserBean.getCurrentUser() == null) {
            Intent intent = new Intent(fragment.getActivity(), UserLoginActivity.class);
            fragment.startActivityForResult(intent, MeFragment.REQUEST_ACCOUNT);
        } else {
            Intent intent = new Intent(fragment.getActivity(), UserAccountActivity.class);
            fragment.startActivity(intent);
        }
    }
}
