/*
 * Click listener that holds its MainActivity and opens SettingActivity through the activity's
 * loading helper on each tap.
 */
package com.cyveren.sainsmart.module.main;

import android.view.View;

import com.cyveren.sainsmart.module.setting.SettingActivity;

class SettingClickListener implements View.OnClickListener {

    final   MainActivity    activity;

    SettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getLoadingHelper()
                .openActivity(SettingActivity.class);
    }
}
