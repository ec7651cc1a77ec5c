package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CheckoutTagClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutTagClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.order != null) {
            return;
        }
        // The clicked view's tag carries the shipping method id, so every such view needs a tag.
        String tag = v.getTag().toString();
        activity.presenter.selectShipping(tag);
        // The loading stays cancelable here, unlike the cart actions.
        activity.getLoadingHelper().showLoading("");
    }
}
