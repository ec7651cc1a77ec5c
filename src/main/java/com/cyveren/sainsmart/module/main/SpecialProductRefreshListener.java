/*
 * Drives paging for the special product fragment: refresh resets page to 1, load-more increments
 * it, and both request that page with the fragment's pageSize and the same category argument.
 */
package com.cyveren.sainsmart.module.main;

import com.andview.refreshview.XRefreshView;

class SpecialProductRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final SpecialProductFragment fragment;

    SpecialProductRefreshListener(SpecialProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.presenter.loadProducts(fragment.page, fragment.pageSize, "");
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        fragment.page++;
        fragment.presenter.loadProducts(fragment.page, fragment.pageSize, "");
    }
}
