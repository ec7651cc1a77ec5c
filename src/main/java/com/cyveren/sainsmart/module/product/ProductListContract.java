/*
 * Presenter and view contracts for the product list: the presenter loads a first or a further page
 * for a filter, and the view gets products or an error resource for each.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;

import java.util.List;

public interface ProductListContract {
    interface ProductListPresenter {
        void loadMoreProducts(ProductFilterBean filter);
        void loadProducts(ProductFilterBean filter);
    }

    interface ProductListView{
        void showProducts(List<ProductBean> products);
        void showMoreProducts(List<ProductBean> products);
        void showLoadError(int errorMessageRes);
        void showLoadMoreError(int errorMessageRes);
    }
}
