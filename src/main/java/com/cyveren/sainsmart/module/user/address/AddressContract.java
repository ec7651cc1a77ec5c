/*
 * Pairs the address list screen with its presenter: the presenter loads or deletes addresses and
 * answers through the view callbacks, and detach ends its pending request when the screen goes
 * away.
 */
package com.cyveren.sainsmart.module.user.address;

import com.cyveren.sainsmart.data.AddressBean;

import java.util.List;

public interface AddressContract {
    interface AddressView {
        void showAddresses(List<AddressBean> beans);

        void showError(int msgResId);

        void showMessage(int messageRes);

        void showDeleteSuccess(String addressId);
    }

    interface AddressPresenter {
        void loadAddresses();

        void deleteAddress(String id);

        void detach();
    }
}
