/*
 * Receives the HttpResult of an address save started by AddressEditPresenterImpl and passes it to
 * that presenter's view: the saved AddressBean goes to onAddressSaved on success, and the error
 * message resource goes to showError otherwise. onNext casts each emitted item to HttpResult
 * before handling it.
 */
package com.cyveren.sainsmart.module.user.address;

import rx.Subscriber;

import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;

class AddressBeanObserver extends Subscriber {
    final AddressEditPresenterImpl owner;

    AddressBeanObserver(AddressEditPresenterImpl owner) {
        this.owner = owner;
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

    public void handleResult(HttpResult<AddressBean> result) {
        if (result.isResult()) {
            owner.view.onAddressSaved(result.getBean());
        } else {
            owner.view.showError(result.getErrorMessageRes());
        }
    }
}
