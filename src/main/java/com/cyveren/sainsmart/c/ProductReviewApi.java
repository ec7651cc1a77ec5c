package com.cyveren.sainsmart.c;

import a.bh;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import java.util.List;

/**
 * Reviews are paged by page and count. getReviews is not tied to a product; getProductReviews is,
 * and takes the product id first.
 */
public interface ProductReviewApi {
	public bh<HttpResult<List<ProductReviewRatingBean>>> getReviewRatings();

	public bh<HttpResult<List<ProductReviewBean>>> getReviews(
			int page, int count);

	public bh<HttpResult<List<ProductReviewBean>>> getProductReviews(
			String productId, int page, int count);

	public bh<HttpResult<ProductReviewBean>> submitReview(String productId,
			ProductReviewBean review);

}
