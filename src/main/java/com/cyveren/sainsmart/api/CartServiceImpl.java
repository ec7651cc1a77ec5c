/*
 * Implements CartApi by wrapping one request object per operation in Observable.create, so nothing
 * is sent until a subscriber attaches and each subscription sends its own request. Every method
 * passes itself as the api reference along with the caller's arguments, and threading is left to
 * whoever subscribes.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

public class CartServiceImpl implements CartApi {

    @Override
    public Observable<HttpResult<CartBean>> getCart() {
        return Observable.create(new CartInfoRequest(this));
    }

    @Override
    public Observable<HttpResult<CartBean>> addToCart(ProductBean product, int qty) {
        return Observable.create(new CartAddItemRequest(this, product, qty));
    }

    @Override
    public Observable<HttpResult<CartBean>> removeFromCart(String cartItemId) {
        return Observable.create(new RemoveCartItem(this, cartItemId));
    }

    @Override
    public Observable<HttpResult<CartBean>> updateCartItem(String cartItemId, int qty) {
        return Observable.create(new UpdateCartItem(this, cartItemId, qty));
    }
}
