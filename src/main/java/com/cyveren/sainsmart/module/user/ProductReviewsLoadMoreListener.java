/*
 * Load-more listener for the review list's XRefreshView. It advances the activity's page counter
 * and asks its presenter for that page.
 */
package com.cyveren.sainsmart.module.user;

import com.andview.refreshview.XRefreshView;

class ProductReviewsLoadMoreListener extends XRefreshView.SimpleXRefreshListener {

    final UserProductReviewsActivity activity;

    ProductReviewsLoadMoreListener(final UserProductReviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(final boolean flag) {
        super.onLoadMore(flag);

        // request the next page of reviews
        activity.page++;
        // The page is incremented first, so from page 1 this requests page 2, with 10 reviews per
        // page.
        activity.presenter.loadReviews(activity.page, 10);
    }

}
