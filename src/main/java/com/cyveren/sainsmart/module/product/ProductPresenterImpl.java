package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.api.CartServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.data.ProductBean;

/**
 * 关于产品的MVP中的P
 */
public class ProductPresenterImpl implements ProductContract.ProductPresenter {

    ProductContract.ProductView view;
    ProductApi service;
    CartApi cartService;

    /**
     * Creates its own product and cart services, so nothing is shared between presenter instances.
     */
    public ProductPresenterImpl(ProductContract.ProductView view) {
        this.view = view;
        service = new ProductServiceImpl();
        cartService = new CartServiceImpl();
    }

    @Override
    public void loadProduct(String productId) {
        // The response is handled by ProductInfoSubscriber, which calls showProduct or
        // showLoadError.
        service.getProduct(productId).d(a.i.h.e()).a(a.a.b.a_2.a()).b(new ProductInfoSubscriber(this));
    }

    @Override
    public void addToCart(ProductBean product, int quantity) {
        // quantity goes to addToCart unchanged. On success AddToCartSubscriber posts the returned
        // cart on EventBus.
        cartService.addToCart(product, quantity).d(a.i.h.e()).a(a.a.b.a_2.a()).b(new AddToCartSubscriber(this));
    }

    @Override
    public void addToWishlist(ProductBean product) {
        service.addToWishlist(product).d(a.i.h.e()).a(a.a.b.a_2.a()).b(new ProductFavoriteSubscriber(this));
    }

    @Override
    public void removeFromWishlist(ProductBean product) {
        service.removeFromWishlist(product).d(a.i.h.e()).a(a.a.b.a_2.a()).b(new ProductRemoveSubscriber(this));
    }

}
