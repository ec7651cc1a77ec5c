/*
 * Shows the product-option popup from the product page. It creates the popup once, binds the
 * product and wires the popup's add-to-cart button to ProductInfoPopupDismissClickListener, then
 * reuses it on later clicks.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

import com.cyveren.sainsmart.R;

/**
 * 点击弹出产品选项窗口
 */
class ProductInfoPopupClickListener implements View.OnClickListener {

    final ProductInfoActivity owner;

    ProductInfoPopupClickListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.optionPopupWindow == null) {// 防止弹出多个重复窗口
            owner.optionPopupWindow = new SelectProductOptionPopup(owner);

            owner.optionPopupWindow.bindProduct(owner.product);

            owner.optionPopupWindow.setAddCartListener(new ProductInfoPopupDismissClickListener(this));
        }
        // A second tap while the popup is open does nothing.
        if (!owner.optionPopupWindow.isShowing()) {
            owner.optionPopupWindow.showWithAnimation(owner.findViewById(R.id.main));
        }
    }
}
