/*
 * Declares the checkout screen's two roles. Each presenter call starts one request. Depending on
 * the step, its result refreshes the checkout info, shows the created order or payment completion,
 * or reports an error. Errors go through the view method for that step, given as a string resource
 * id.
 */
package com.cyveren.sainsmart.module.cart;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.OrderBean;

public interface CheckoutContract {

    interface CheckoutView {
        void showCheckoutInfo(CheckoutInfoBean info);

        void showOrder(OrderBean order);

        void showLoadError(int errorMessageRes);

        void showAddressError(int errorMessageRes);

        void showShippingMethodError(int errorMessageRes);

        void showCouponError(int errorMessageRes);

        void showOrderError(int errorMessageRes);

        void showPaymentCompleteError(int errorMessageRes);

        void showPaymentComplete();
    }

    interface CheckoutPresenter {
        void loadCheckout();

        void selectShippingAddress(String addressId);

        void selectBillingAddress(String addressId);

        void selectShippingMethod(String methodId);

        /**
         * Its result reaches showOrder on success or showOrderError on failure, through
         * CheckoutOrderSubscriber.
         */
        void createOrder(String paymentMethodCode);

        void applyCoupon(String couponCode);

        /**
         * The arguments are passed to CheckoutApi.completePayment in this same order.
         */
        void submitOrder(String incrementId, String paymentMethodCode, String paymentId);

        void detach();
    }
}
