/*
 * Shows the settings layout under a toolbar with the settings title and a back arrow whose clicks
 * go to SettingBackClickListener.
 */
package com.cyveren.sainsmart.module.setting;

import android.os.Bundle;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;

/**
 * The settings screen opened from the drawer.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_settings);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        // The click listener is set after setSupportActionBar, which installs its own navigation
        // handling on the toolbar; set before it, the listener would be replaced.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SettingBackClickListener(this));
    }
}
