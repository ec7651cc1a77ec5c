/*
 * Forwards a click to the settings activity's onBackPressed, so the view acts like the back key.
 */
package com.cyveren.sainsmart.module.setting;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
