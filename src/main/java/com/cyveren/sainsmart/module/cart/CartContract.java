/*
 * Declares the cart screen's two roles: the presenter loads the cart, removes items or changes
 * quantities, and the view gets back the resulting cart or an error string resource id.
 */
package com.cyveren.sainsmart.module.cart;

import com.cyveren.sainsmart.data.CartBean;

public interface CartContract {

    interface CartView {
        void showCart(CartBean cart);

        void showLoadError(int errorMessageRes);

        void showUpdateError(int errorMessageRes);
    }

    interface CartPresenter {
        void loadCart();

        void removeItem(String itemId);

        void updateItemQuantity(String itemId, int quantity);

        void detach();
    }
}
