package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import java.util.List;

public class ProductReviewServiceImpl implements ProductReviewApi {

    @Override
    public bh<HttpResult<List<ProductReviewBean>>> getProductReviews(String productId, int pageNumber, int pageSize) {
        return bh.a(new ProductReviewsTask(this, productId, pageNumber, pageSize));
    }

    @Override
    public bh<HttpResult<ProductReviewBean>> submitReview(String productId, ProductReviewBean review) {
        return bh.a(new AddProductReviewTask(this, review, productId));
    }

    @Override
    public bh<HttpResult<List<ProductReviewRatingBean>>> getReviewRatings() {
        return bh.a(new ReviewRatingsTask(this));
    }

    @Override
    public bh<HttpResult<List<ProductReviewBean>>> getUserReviews(int pageNumber, int pageSize) {
        return bh.a(new UserReviewsTask(this, pageNumber, pageSize));
    }
}
