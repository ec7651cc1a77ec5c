/*
 * Pairs the order-detail screen with its loader: the presenter takes an increment id and answers
 * through showOrder or showError.
 */
package com.cyveren.sainsmart.module.order;

import com.cyveren.sainsmart.data.OrderBean;

public interface OrderInfoContract {

    interface OrderInfoView {

        void showOrder(OrderBean order);

        void showError(int errorMessageRes);
    }

    interface OrderInfoPresenter {

        void loadOrder(String incrementId);
    }
}
