/*
 * Turns the forgot-password HttpResult into a view callback: onResetSuccess when isResult() is
 * true, otherwise showError with the result's code.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

class ForgotPwdSubscriber extends Subscriber{
    final ForgotPwdPresenterImpl presenter;
    ForgotPwdSubscriber(ForgotPwdPresenterImpl presenter){
        this.presenter=presenter;
    }
    @Override
    public void onNext(Object o) {
        // The item is cast unchecked, so the observable must emit HttpResult, or a
        // ClassCastException is thrown here.
        handleResult((HttpResult)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<String> result){
        if (result.isResult()) {
            presenter.view.onResetSuccess();
        } else {
            presenter.view.showError(result.getCode());
        }
    }
}
