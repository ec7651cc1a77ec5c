package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

/**
 * Each method only builds a new request object holding its arguments. The HTTP call runs later in
 * that object's a method, not here.
 */
public class CartServiceImpl implements CartApi {

    @Override
    public bh<HttpResult<CartBean>> getCart() {
        return bh.a(new CartInfoRequest(this));
    }

    @Override
    public bh<HttpResult<CartBean>> addToCart(ProductBean product, int qty) {
        return bh.a(new CartAddItemRequest(this, product, qty));
    }

    @Override
    public bh<HttpResult<CartBean>> removeFromCart(String cartItemId) {
        return bh.a(new RemoveCartItem(this, cartItemId));
    }

    @Override
    public bh<HttpResult<CartBean>> updateCartItem(String cartItemId, int qty) {
        return bh.a(new UpdateCartItem(this, cartItemId, qty));
    }
}
