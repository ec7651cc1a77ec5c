/*
 * Handles the option popup's add-to-cart button. It closes the popup only when the activity's
 * checkOptions returns true; otherwise the popup stays open.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

/**
 * 产品选项窗口关闭事件
 */
class ProductInfoPopupDismissClickListener implements View.OnClickListener {

    final ProductInfoPopupClickListener owner;

    ProductInfoPopupDismissClickListener(ProductInfoPopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.owner.checkOptions()) {
            owner.owner.optionPopupWindow.dismiss();
        }
    }
}
