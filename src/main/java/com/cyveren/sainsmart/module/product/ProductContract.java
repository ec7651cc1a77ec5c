package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductBean;

/**
 * 关于产品的MVP接口
 */
public interface ProductContract {

    /**
     * Favorite and remove results both end in setFavorite(false) on success and in
     * showFavoriteError on failure.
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

        void loadProduct(ProductBean product);
        void updateQuantity(ProductBean product, int quantity);
        void searchProducts(String keyword);
        void removeFromWishlist(ProductBean product);
    }
}
