package com.cyveren.sainsmart.module.user;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;

class ForgotPwdSubscriber extends ek{
    final ForgotPwdPresenterImpl presenter;
    ForgotPwdSubscriber(ForgotPwdPresenterImpl presenter){
        this.presenter=presenter;
    }
    @Override
    public void a_(Object o) {
        handleResult((HttpResult)o);
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * A true result reports success to the view; otherwise the result's code string is shown as
     * the error text.
     */
    public void handleResult(HttpResult<String> result){
        if (result.isResult()) {
            presenter.view.onResetSuccess();
        } else {
            presenter.view.showError(result.getCode());
        }
    }
}
