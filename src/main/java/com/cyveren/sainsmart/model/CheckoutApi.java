package com.cyveren.sainsmart.model;

import a.bh;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

/**
 * Address, shipping method and coupon changes return refreshed checkout info. placeOrder returns
 * the new order; completePayment returns only a String.
 */
public interface CheckoutApi {
	public bh<HttpResult<CheckoutInfoBean>> getCheckoutInfo();
	
	public bh<HttpResult<CheckoutInfoBean>> setShippingAddress(String addressId);

	public bh<HttpResult<String>> completePayment(String orderId,
			String paymentMethod, String paymentId);

	public bh<HttpResult<CheckoutInfoBean>> setBillingAddress(String addressId);

	public bh<HttpResult<CheckoutInfoBean>> setShippingMethod(String shippingMethodId);
	
	public bh<HttpResult<OrderBean>> placeOrder(String paymentMethodId);
	
	public bh<HttpResult<CheckoutInfoBean>> applyCoupon(String code);
}
