package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import java.util.List;

/**
 * Reviews are paged by page number and page size. getUserReviews lists the user's own reviews;
 * getProductReviews those of a product, and takes the product id first.
 */
public interface ProductReviewApi {
	public Observable<HttpResult<List<ProductReviewRatingBean>>> getReviewRatings();

	public Observable<HttpResult<List<ProductReviewBean>>> getUserReviews(
			int pageNumber, int pageSize);

	public Observable<HttpResult<List<ProductReviewBean>>> getProductReviews(
			String productId, int pageNumber, int pageSize);

	public Observable<HttpResult<ProductReviewBean>> submitReview(String productId,
			ProductReviewBean review);

}
