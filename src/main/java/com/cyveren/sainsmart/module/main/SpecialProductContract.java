/*
 * Links the special product grid to its loader: the presenter loads one page by number, size and
 * category id, and the view shows the list or an error.
 */
package com.cyveren.sainsmart.module.main;

import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

public interface SpecialProductContract {
    public interface SpecialProductView {
        public void showProducts(List<ProductBean> products);
        public void showError(int messageRes);
    }

    public interface Presenter {
        public void loadProducts(int page, int pageSize, String categoryId);
    }
}
