/*
 * Category screen contract: the presenter's loadCategories ends in either showCategories or
 * showError with a message resource.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.CategoryBean;

import java.util.List;

public interface CategoryContract {

    interface CategoryView {

        void showCategories(List<CategoryBean> categories);
        void showError(int errorMessageRes);
    }

    interface CategoryPresenter {

        void loadCategories();
    }
}
