package com.cyveren.sainsmart.model;

import a.bh;

import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

/**
 * Every cart change returns the whole updated cart. Callers can replace their copy rather than
 * patch it.
 */
public interface CartApi {
	public bh<HttpResult<CartBean>> getCart();

	public bh<HttpResult<CartBean>> addToCart(ProductBean product,
			int quantity);

	public bh<HttpResult<CartBean>> removeFromCart(String cartItemId);

	public bh<HttpResult<CartBean>> updateCartItem(String cartItemId,
			int quantity);

}
