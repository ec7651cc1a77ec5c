/*
 * Delivers the result of loading the address list to AddressPresenterImpl's view: the list of
 * AddressBean goes to showAddresses on success, or the error message resource goes to showError
 * otherwise. onNext casts each emitted item to HttpResult first.
 */
package com.cyveren.sainsmart.module.user.address;

import rx.Subscriber;

import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

class AddressListObserver extends Subscriber {
    final AddressPresenterImpl presenter;

    AddressListObserver(AddressPresenterImpl presenter) {
        this.presenter = presenter;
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

    public void handleResult(HttpResult<List<AddressBean>> result) {
        if (result.isResult()) {
            presenter.view.showAddresses(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
