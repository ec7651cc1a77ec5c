/*
 * On a load-more gesture, advances the review list activity's page counter and requests that page
 * of the current product's reviews.
 */
package com.cyveren.sainsmart.module.product;

import com.andview.refreshview.XRefreshView;

class ReviewListLoadMoreListener extends XRefreshView.SimpleXRefreshListener {
    final ProductReviewListActivity activity;

    ReviewListLoadMoreListener(ProductReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        super.onLoadMore(isSilence);
        // The counter moves before the request, so the page number stays advanced whatever the
        // result.
        activity.page++;
        activity.presenter.loadReviews(activity.product.getProduct_id(), activity.page, 10);
    }
}
