/*
 * Pages the product list from pull gestures. A refresh resets the shared filter to page 1 and
 * reloads it, and a load-more raises the page by one and asks for more products.
 */
package com.cyveren.sainsmart.module.product;

import com.andview.refreshview.XRefreshView;

class ProductListRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final ProductListActivity owner;

    ProductListRefreshListener(ProductListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.filter.setPage(1);
        owner.presenter.loadProducts(owner.filter);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        owner.filter.setPage(owner.filter.getPage() + 1);
        owner.presenter.loadMoreProducts(owner.filter);
    }
}
