/*
 * Cart calls that each return an Observable of the server's HttpResult. Adding, removing and
 * updating quantity all return a CartBean, as getCart does.
 */
package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

public interface CartApi {
	public Observable<HttpResult<CartBean>> getCart();

	public Observable<HttpResult<CartBean>> addToCart(ProductBean product,
			int quantity);

	public Observable<HttpResult<CartBean>> removeFromCart(String cartItemId);

	public Observable<HttpResult<CartBean>> updateCartItem(String cartItemId,
			int quantity);

}
