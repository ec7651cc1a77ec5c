/*
 * Bridges XRefreshView's pull-to-refresh to the product page: a pull asks the owning activity's
 * presenter to reload the product currently held by the activity, by its product id.
 */
package com.cyveren.sainsmart.module.product;

import com.andview.refreshview.XRefreshView;

/**
 * Pulling the product page down loads the product again.
 */
class ProductInfoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final ProductInfoActivity owner;

    ProductInfoRefreshListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.presenter.loadProduct(owner.product.getProduct_id());
    }
}
