/*
 * Routes a tap on the cart toolbar's back arrow to the activity's own onBackPressed.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CartBackListener implements View.OnClickListener {
    final CartActivity activity;

    CartBackListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
