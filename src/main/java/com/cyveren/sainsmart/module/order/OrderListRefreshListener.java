/*
 * Turns load-more gestures from the fragment's refresh view into page requests; onRefresh is empty
 * because the fragment keeps pull-to-refresh turned off.
 */
package com.cyveren.sainsmart.module.order;

import com.andview.refreshview.XRefreshView;

class OrderListRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final   OrderListFragment   fragment;

    OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    // loads the next page
    @Override
    public void onLoadMore(boolean isSilence) {
        // Incremented before the request is made; the fragment's showLoadError steps it back if
        // this page fails.
        fragment.pageNumber ++;
        fragment.presenter.loadOrders(fragment.orderStatus, fragment.pageNumber, fragment.pageSize);
    }
}
