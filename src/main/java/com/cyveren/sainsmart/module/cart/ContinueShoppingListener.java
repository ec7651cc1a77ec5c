/*
 * Opens MainActivity with an index extra of 0 and finishes the success screen. The intent is
 * stored in the activity's shared intent field before it is started.
 */
package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.module.main.MainActivity;

class ContinueShoppingListener implements View.OnClickListener {
    final CheckoutSuccessActivity activity;

    ContinueShoppingListener(CheckoutSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, MainActivity.class);
        activity.intent.putExtra("index", 0);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
