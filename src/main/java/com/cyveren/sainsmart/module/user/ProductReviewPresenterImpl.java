/*
 * Loads a page of reviews through ProductReviewServiceImpl.getUserReviews on the io scheduler. The
 * result goes on the main thread to a ProductReviewSubscriber, which calls showReviews or
 * showError on view.
 */
package com.cyveren.sainsmart.module.user;

import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductReviewPresenterImpl implements ProductReviewContract.ProductReviewPresenter {

    ProductReviewContract.ProductReviewView view;
    ProductReviewApi api;

    public ProductReviewPresenterImpl(ProductReviewContract.ProductReviewView view) {
        this.view = view;
        api = new ProductReviewServiceImpl();
    }

    @Override
    public void loadReviews(int page, int limit) {
        // No Subscription is kept, so a load in flight cannot be cancelled through this presenter.
        api.getUserReviews(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductReviewSubscriber(this));

    }

}
