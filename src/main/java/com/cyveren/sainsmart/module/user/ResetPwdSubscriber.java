/*
 * Turns the reset-password HttpResult into a view callback: onResetSuccess on success, otherwise
 * showError with the result's message resource id.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

class ResetPwdSubscriber extends Subscriber {
    final ResetPwdPresenterImpl presenter;

    ResetPwdSubscriber(ResetPwdPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The item is cast unchecked, so a non-HttpResult emission throws ClassCastException.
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
            presenter.view.onResetSuccess();
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }

}
