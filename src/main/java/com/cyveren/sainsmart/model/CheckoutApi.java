package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

/**
 * Address, shipping method and coupon changes return refreshed checkout info. placeOrder returns
 * the new order; completePayment returns only a String.
 */
public interface CheckoutApi {
	public Observable<HttpResult<CheckoutInfoBean>> getCheckoutInfo();
	
	public Observable<HttpResult<CheckoutInfoBean>> setShippingAddress(String addressId);

	public Observable<HttpResult<String>> completePayment(String orderId,
			String paymentMethod, String paymentId);

	public Observable<HttpResult<CheckoutInfoBean>> setBillingAddress(String addressId);

	public Observable<HttpResult<CheckoutInfoBean>> setShippingMethod(String shippingMethodId);
	
	public Observable<HttpResult<OrderBean>> placeOrder(String paymentMethodId);
	
	public Observable<HttpResult<CheckoutInfoBean>> applyCoupon(String code);
}
