/*
 * Contract for paged review loading: the presenter asks for one page of a product's reviews, and
 * the view gets that page or an error resource.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductReviewBean;

import java.util.List;

public interface ProductReviewListContract {

    interface ReviewListPresenter {
        void loadReviews(String productId, int page, int pageSize);
    }

    interface ReviewListView {
        void showReviews(List<ProductReviewBean> reviews);
        void showLoadError(int errorMessageRes);
    }
}
