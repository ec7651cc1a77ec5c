/*
 * Runs the product page's network actions for a ProductView: loading one product, adding to the
 * cart, and adding to or removing from the wishlist. Each call does its work on the io scheduler,
 * delivers the result on the Android main thread and hands the response to its own subscriber
 * class, which reports back through this presenter's view. Product and wishlist calls go through
 * ProductApi, and cart calls go through CartApi.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.api.CartServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.data.ProductBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关于产品的MVP中的P
 */
public class ProductPresenterImpl implements ProductContract.ProductPresenter {

    /**
     * The subscribers in this package read this field to report their results.
     */
    ProductContract.ProductView view;
    ProductApi service;
    CartApi cartService;

    public ProductPresenterImpl(ProductContract.ProductView view) {
        this.view = view;
        service = new ProductServiceImpl();
        cartService = new CartServiceImpl();
    }

    @Override
    public void loadProduct(String productId) {
        // The response is handled by ProductInfoSubscriber, which calls showProduct or
        // showLoadError.
        service.getProduct(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductInfoSubscriber(this));
    }

    @Override
    public void addToCart(ProductBean product, int quantity) {
        cartService.addToCart(product, quantity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToCartSubscriber(this));
    }

    @Override
    public void addToWishlist(ProductBean product) {
        service.addToWishlist(product).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductFavoriteSubscriber(this));
    }

    @Override
    public void removeFromWishlist(ProductBean product) {
        service.removeFromWishlist(product).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductRemoveSubscriber(this));
    }

}
