/*
 * Links the category screen to its loader: the presenter loads categories, and the view shows the
 * list or an error given as a string resource id.
 */
package com.cyveren.sainsmart.module.main;

import com.cyveren.sainsmart.data.CategoryBean;

import java.util.List;

public interface CategoryContract {
    public interface CategoryView {
        public void showCategories(List<CategoryBean> categories);
        public void showError(int messageRes);
    }
    public interface Presenter {
        public void loadCategories();
    }
}
