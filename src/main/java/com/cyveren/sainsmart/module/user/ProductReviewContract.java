/*
 * Defines the MVP contract for the user's review list. The presenter loads one page of a given
 * size, and the view gets the reviews or a string resource id.
 */
package com.cyveren.sainsmart.module.user;

import com.cyveren.sainsmart.data.ProductReviewBean;

import java.util.List;

public interface ProductReviewContract {

    interface ProductReviewView {
        void showReviews(List<ProductReviewBean> list);

        void showError(int stringRes);
    }

    interface ProductReviewPresenter {
        void loadReviews(int page, int limit);
    }
}
