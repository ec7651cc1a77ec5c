package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductBean;

/**
 * 关于产品的MVP接口
 */
public interface ProductContract {

    /**
     * Adding to the wishlist ends in setFavorite(true) and onFavoriteSuccess, removing in
     * setFavorite(false); either failure in showFavoriteError.
     */
    interface ProductView {

        void showProduct(ProductBean product);
        void showLoadError(int errorMessageRes);
        void setFavorite(boolean isFavorite);
        void showCartError(int errorMessageRes);
        void showFavoriteError(int errorMessageRes);
        void onFavoriteSuccess();
        void onCartSuccess();
    }

    interface ProductPresenter {

        void addToWishlist(ProductBean product);
        void addToCart(ProductBean product, int quantity);
        void loadProduct(String productId);
        void removeFromWishlist(ProductBean product);
    }
}
