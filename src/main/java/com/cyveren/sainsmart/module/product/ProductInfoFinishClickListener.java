/*
 * Close button on the product page: a click finishes ProductInfoActivity directly, without going
 * through onBackPressed.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

/**
 * 退出页面
 */
class ProductInfoFinishClickListener implements View.OnClickListener {

    final ProductInfoActivity owner;

    ProductInfoFinishClickListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
