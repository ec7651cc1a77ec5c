/*
 * Click handler for a shipping method option. It reads the method id from the clicked view and
 * asks the checkout presenter to select it, with a progress shown while the request runs.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CheckoutShippingMethodClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutShippingMethodClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once the activity holds an order the click does nothing, and no progress appears.
        if(activity.order != null) {
            return;
        }
        // The clicked view's tag carries the shipping method id, so every such view needs a tag.
        String methodId = v.getTag().toString();
        activity.presenter.selectShippingMethod(methodId);
        // The loading stays cancelable here, unlike the cart actions.
        activity.getLoadingHelper().showProgress("");
    }
}
