/*
 * Runs each checkout step as a request on a CheckoutApiImpl, subscribing on the io scheduler and
 * observing on the Android main thread. Each step has its own subscriber, which reports the result
 * to the view. Loading, selecting addresses or shipping method and applying a coupon work on
 * checkout info. createOrder places an order, and submitOrder completes payment for it. Every call
 * overwrites the one subscription field, so detach cancels only the most recent request.
 */
package com.cyveren.sainsmart.module.cart;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.api.CheckoutApiImpl;

public class CheckoutPresenterImpl implements CheckoutContract.CheckoutPresenter {

    CheckoutContract.CheckoutView view;
    /**
     * Replaced by every step, so it refers only to the latest request.
     */
    Subscription subscription;
    CheckoutApiImpl repository;

    public CheckoutPresenterImpl(CheckoutContract.CheckoutView view) {
        this.view = view;
        repository = new com.cyveren.sainsmart.api.CheckoutApiImpl();
    }

    @Override
    public void loadCheckout() {
        // The result reaches showCheckoutInfo on success or showLoadError on failure, through
        // CheckoutInfoSubscriber.
        subscription = repository.getCheckoutInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutInfoSubscriber(this));
    }

    /**
     * Calls setShippingAddress, and failures go to showAddressError.
     */
    @Override
    public void selectShippingAddress(String addressId) {
        subscription = repository.setShippingAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutShippingAddressSubscriber(this));
    }

    /**
     * Calls setBillingAddress with the given address id, and failures go to showAddressError.
     */
    @Override
    public void selectBillingAddress(String addressId) {
        subscription = repository.setBillingAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutBillingAddressSubscriber(this));
    }

    /**
     * Calls setShippingMethod, and failures go to showShippingMethodError.
     */
    @Override
    public void selectShippingMethod(String methodId) {
        // On success the view is refreshed with the checkout info returned for the new method.
        subscription = repository.setShippingMethod(methodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutShippingSubscriber(this));
    }

    @Override
    public void createOrder(String paymentMethodCode) {
        // The resulting OrderBean goes to showOrder, and a failure goes to showOrderError.
        subscription = repository.placeOrder(paymentMethodCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutOrderSubscriber(this));
    }

    /**
     * Calls applyCoupon, and failures go to showCouponError.
     */
    @Override
    public void applyCoupon(String couponCode) {
        // On success the view is refreshed with the checkout info returned after the coupon is
        // applied.
        subscription = repository.applyCoupon(couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutCouponSubscriber(this));
    }

    @Override
    public void submitOrder(String incrementId, String paymentMethodCode, String paymentId) {
        // All three parameters are strings, so swapped arguments still compile but send the wrong
        // values.
        subscription = repository.completePayment(incrementId, paymentMethodCode, paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutResultSubscriber(this));
    }

    @Override
    public void detach() {
        // Null if no step has been started yet.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
