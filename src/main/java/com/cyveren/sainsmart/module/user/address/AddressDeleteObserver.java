/*
 * Handles the reply to one delete request from AddressPresenterImpl. On success it passes the id
 * it was created with, not anything taken from the reply, to showDeleteSuccess. On failure the
 * error resource goes to showMessage rather than showError.
 */
package com.cyveren.sainsmart.module.user.address;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

class AddressDeleteObserver extends Subscriber {
    final AddressPresenterImpl presenter;
    /**
     * The address_book_id that was passed to deleteAddress.
     */
    final String addressId;

    AddressDeleteObserver(AddressPresenterImpl presenter, String addressId) {
        this.presenter = presenter;
        this.addressId = addressId;
    }

    @Override
    public void onNext(Object o) {
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    public void handleResult(HttpResult<String> result) {
        if (result.isResult()) {
            presenter.view.showDeleteSuccess(addressId);
        } else {
            presenter.view.showMessage(result.getErrorMessageRes());
        }
    }
}
