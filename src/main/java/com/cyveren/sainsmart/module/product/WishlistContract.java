/*
 * Wishlist screen contract: loadWishlist ends in showWishlist or showLoadError, and deleteProducts
 * ends in onDeleteSuccess or showDeleteError, each error given as a message resource.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

public interface WishlistContract {

    interface WishlistView {

        void showWishlist(List<ProductBean> list);
        void showLoadError(int errorMessageRes);
        void showDeleteError(int errorMessageRes);
        void onDeleteSuccess();
    }

    interface WishlistPresenter {

        void loadWishlist();
        void deleteProducts(List<ProductBean> list);
    }
}
