package com.cyveren.sainsmart.c;

import a.bh;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

/**
 * Address, payment and coupon changes return refreshed checkout info. placeOrder and the status
 * calls return only a String.
 */
public interface CheckoutApi {
	public bh<HttpResult<CheckoutInfoBean>> getCheckoutInfo();
	
	public bh<HttpResult<CheckoutInfoBean>> getCheckoutInfoForCart(String cartId);

	public bh<HttpResult<String>> placeOrder(String cartId,
			String shippingAddressId, String paymentMethodId);

	public bh<HttpResult<CheckoutInfoBean>> setShippingAddress(String addressId);

	public bh<HttpResult<CheckoutInfoBean>> setPaymentMethod(String paymentMethodId);
	
	public bh<HttpResult<OrderBean>> getOrder(String orderId);
	
	public bh<HttpResult<CheckoutInfoBean>> applyCoupon(String code);
}
