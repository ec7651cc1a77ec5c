package com.cyveren.sainsmart.module.cart;

import a.el;

import com.cyveren.sainsmart.api.CheckoutApiImpl;

public class CheckoutPresenterImpl implements CheckoutContract.CheckoutPresenter {

    CheckoutContract.CheckoutView view;
    /**
     * Only the latest request is kept, so detach affects just that one.
     */
    el subscription;
    CheckoutApiImpl repository;

    public CheckoutPresenterImpl(CheckoutContract.CheckoutView view) {
        this.view = view;
        repository = new com.cyveren.sainsmart.api.CheckoutApiImpl();
    }

    @Override
    public void loadCheckout() {
        subscription = repository.getCheckoutInfo()
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CheckoutInfoSubscriber(this));
    }

    /**
     * Calls setShippingAddress, and failures go to showCouponError.
     */
    @Override
    public void selectAddress(String id) {
        subscription = repository.setShippingAddress(id)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CheckoutCouponSubscriber(this));
    }

    /**
     * Calls setBillingAddress with the given code, and failures go to showCouponError.
     */
    @Override
    public void applyCoupon(String code) {
        subscription = repository.setBillingAddress(code)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CheckoutPointsSubscriber(this));
    }

    /**
     * Calls setShippingMethod, and failures go to showPointsError.
     */
    @Override
    public void selectShipping(String methodId) {
        subscription = repository.setShippingMethod(methodId)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CheckoutShippingSubscriber(this));
    }

    /**
     * This is the only step that yields an OrderBean, which is passed to showOrder.
     */
    @Override
    public void selectPayment(String methodId) {
        subscription = repository.placeOrder(methodId)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CheckoutOrderSubscriber(this));
    }

    /**
     * Calls applyCoupon, and failures go to showPaymentError.
     */
    @Override
    public void applyPoints(String points) {
        subscription = repository.applyCoupon(points)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CheckoutPaymentSubscriber(this));
    }

    @Override
    public void submitOrder(String number, String code, String cardId) {
        subscription = repository.completePayment(number, code, cardId)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CheckoutResultSubscriber(this));
    }

    @Override
    public void detach() {
        if (subscription != null) {
            subscription.p_();
        }
    }
}
