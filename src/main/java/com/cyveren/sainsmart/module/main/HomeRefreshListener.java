/*
 * Handles load-more on the home list by moving the fragment's filter to the next page and asking
 * the fragment to load products again.
 */
package com.cyveren.sainsmart.module.main;

import com.andview.refreshview.XRefreshView;

class HomeRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        fragment.filter.setPage(fragment.filter.getPage() + 1);
        fragment.loadProducts();
    }
}
