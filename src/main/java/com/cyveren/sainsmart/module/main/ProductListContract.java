/*
 * Defines the product list screen contract: three load calls that each end in showProducts or
 * showError, plus cancelRequest to stop the latest request.
 */
package com.cyveren.sainsmart.module.main;

import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;

import java.util.List;

public interface ProductListContract {

    public interface ProductListView {
        public void showProducts(List<ProductBean> products);
        public void showError(int messageRes);
    }

    public interface Presenter {
        public void loadBestsellers();
        public void loadFilteredProducts(ProductFilterBean filterBean);
        public void loadNewProducts();
        public void cancelRequest();
    }
}
