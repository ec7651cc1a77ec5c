package com.cyveren.sainsmart.module.user;

import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;

public class ProductReviewPresenterImpl implements ProductReviewContract.ProductReviewPresenter {

    ProductReviewContract.ProductReviewView view;
    ProductReviewApi api;

    public ProductReviewPresenterImpl(ProductReviewContract.ProductReviewView view) {
        this.view = view;
        api = new ProductReviewServiceImpl();
    }

    @Override
    public void loadReviews(int page, int limit) {
        api.getUserReviews(page, limit)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new ProductReviewSubscriber(this));

    }

}
