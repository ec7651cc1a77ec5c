package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

public class CheckoutApiImpl implements com.cyveren.sainsmart.c.CheckoutApi {

    @Override
    public bh<HttpResult<CheckoutInfoBean>> getCheckoutInfo() {
        return bh.a(new FetchCheckoutInfo(this));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> getCheckoutInfoForCart(String addressId) {
        return bh.a(new UpdateShippingAddress(this, addressId));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> setShippingAddress(String addressId) {
        return bh.a(new UpdateBillingAddress(this, addressId));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> setPaymentMethod(String paymentMethodId) {
        return bh.a(new UpdateShippingMethod(this, paymentMethodId));
    }

    @Override
    public bh<HttpResult<OrderBean>> getOrder(String paymentMethodId) {
        return bh.a(new PlaceOrder(this, paymentMethodId));
    }

    @Override
    public bh<HttpResult<CheckoutInfoBean>> applyCoupon(String couponCode) {
        return bh.a(new UpdateCouponCode(this, couponCode));
    }

    @Override
    public bh<HttpResult<String>> placeOrder(String paypalOid,
                                             String paypalStatus,
                                             String doExpressCheckoutPaymentResponse) {
        return bh.a(new PayCompleteTask(this, doExpressCheckoutPaymentResponse, paypalStatus, paypalOid));
    }
}
