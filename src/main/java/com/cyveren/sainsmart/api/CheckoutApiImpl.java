/*
 * Implements the checkout API with RxJava 1 Observables, one subscribe action per step: reading
 * checkout info, setting addresses and shipping method, applying a coupon, placing the order and
 * completing payment. The address, method and coupon steps all answer with CheckoutInfoBean.
 * Placing an order answers with OrderBean and completing payment with a String. Nothing is sent
 * until something subscribes, and each subscription sends again.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

public class CheckoutApiImpl implements com.cyveren.sainsmart.model.CheckoutApi {

    @Override
    public Observable<HttpResult<CheckoutInfoBean>> getCheckoutInfo() {
        return Observable.create(new FetchCheckoutInfo(this));
    }

    @Override
    public Observable<HttpResult<CheckoutInfoBean>> setShippingAddress(String addressId) {
        return Observable.create(new UpdateShippingAddress(this, addressId));
    }

    @Override
    public Observable<HttpResult<CheckoutInfoBean>> setBillingAddress(String addressId) {
        return Observable.create(new UpdateBillingAddress(this, addressId));
    }

    @Override
    public Observable<HttpResult<CheckoutInfoBean>> setShippingMethod(String shippingMethodId) {
        return Observable.create(new UpdateShippingMethod(this, shippingMethodId));
    }

    @Override
    public Observable<HttpResult<OrderBean>> placeOrder(String paymentMethodId) {
        // Unlike the other steps, this one answers with the placed order rather than updated
        // checkout info.
        return Observable.create(new PlaceOrder(this, paymentMethodId));
    }

    @Override
    public Observable<HttpResult<CheckoutInfoBean>> applyCoupon(String couponCode) {
        return Observable.create(new UpdateCouponCode(this, couponCode));
    }

    @Override
    public Observable<HttpResult<String>> completePayment(String orderId,
                                             String paymentMethod,
                                             String paymentId) {
        // The action receives the arguments in reverse of this method's order: paymentId first,
        // then paymentMethod, then orderId.
        return Observable.create(new PayCompleteTask(this, paymentId, paymentMethod, orderId));
    }
}
