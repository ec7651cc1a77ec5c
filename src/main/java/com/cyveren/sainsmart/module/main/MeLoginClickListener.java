/*
 * Opens the login screen from the Me fragment with a plain startActivity, so, unlike the other Me
 * entries, it expects no result code back.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.module.user.UserLoginActivity;

class MeLoginClickListener implements View.OnClickListener {

    final MeFragment fragment;

    MeLoginClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UserLoginActivity.class);
        fragment.startActivity(intent);
    }
}
