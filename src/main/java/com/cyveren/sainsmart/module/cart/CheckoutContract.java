package com.cyveren.sainsmart.module.cart;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.OrderBean;

public interface CheckoutContract {

    /**
     * The error methods receive the value from HttpResult.getErrorMessageRes() through the
     * subscribers.
     */
    interface CheckoutView {
        void showCheckoutInfo(CheckoutInfoBean info);

        void showOrder(OrderBean order);

        void showLoadError(int errorMessageRes);

        void showCouponError(int errorMessageRes);

        void showPointsError(int errorMessageRes);

        void showPaymentError(int errorMessageRes);

        void showOrderError(int errorMessageRes);

        void showShippingError(int errorMessageRes);

        void hideLoading();
    }

    interface CheckoutPresenter {
        void loadCheckout();

        void selectAddress(String id);

        void applyCoupon(String code);

        void selectShipping(String methodId);

        void selectPayment(String methodId);

        void applyPoints(String points);

        /**
         * The arguments are passed to CheckoutApi.completePayment in this same order.
         */
        void submitOrder(String password, String code, String cardId);

        void detach();
    }
}
