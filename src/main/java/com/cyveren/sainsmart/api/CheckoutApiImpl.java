package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

public class CheckoutApiImpl implements com.cyveren.sainsmart.model.CheckoutApi {

    @Override
    public bh<HttpResult<CheckoutInfoBean>> getCheckoutInfo() {
        return bh.a(new FetchCheckoutInfo(this));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> setShippingAddress(String addressId) {
        return bh.a(new UpdateShippingAddress(this, addressId));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> setBillingAddress(String addressId) {
        return bh.a(new UpdateBillingAddress(this, addressId));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> setShippingMethod(String shippingMethodId) {
        return bh.a(new UpdateShippingMethod(this, shippingMethodId));
    }

    @Override
    public bh<HttpResult<OrderBean>> placeOrder(String paymentMethodId) {
        return bh.a(new PlaceOrder(this, paymentMethodId));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> applyCoupon(String couponCode) {
        return bh.a(new UpdateCouponCode(this, couponCode));
    }

    @Override
    public bh<HttpResult<String>> completePayment(String orderId,
                                             String paymentMethod,
                                             String paymentId) {
        return bh.a(new PayCompleteTask(this, paymentId, paymentMethod, orderId));
    }
}
