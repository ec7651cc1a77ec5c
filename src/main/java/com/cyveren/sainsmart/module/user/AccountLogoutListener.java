package com.cyveren.sainsmart.module.user;

import android.view.View;

import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.event.UserChangeHolder;

import org.greenrobot.eventbus.EventBus;

class AccountLogoutListener implements View.OnClickListener {

    final UserAccountInfoActivity activity;

    AccountLogoutListener(final UserAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The user is cleared first, then UserChangeHolder(false) is posted on the default
        // EventBus, so subscribers run after logout.
        UserBean.logout();
        EventBus.getDefault().post(new UserChangeHolder(false));
    }

}
