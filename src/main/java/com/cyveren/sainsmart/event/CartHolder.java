/*
 * Holds one CartBean that can be read or replaced. Neither the constructor nor the setter rejects
 * null.
 */
package com.cyveren.sainsmart.event;

import com.cyveren.sainsmart.data.CartBean;

public class CartHolder {
	CartBean cart;

	public CartHolder(CartBean cart) {
		this.cart = cart;
	}

	public CartBean getCart() {
		return cart;
	}

	public void setCart(CartBean cart) {
		this.cart = cart;
	}

}
