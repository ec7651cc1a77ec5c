package com.cyveren.sainsmart.module.user;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;

class ResetPwdSubscriber extends ek {
    final ResetPwdPresenterImpl presenter;

    ResetPwdSubscriber(ResetPwdPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object o) {
        handleResult((HttpResult) o);
    }

    @Override
    public void u_() {
    }

    @Override
    public void a(Throwable e) {
    }

    /**
     * On success, the view leaves the screen after showing the success message. On failure, the
     * result's error string resource is shown.
     */
    public void handleResult(HttpResult<String> result) {
        if (result.isResult()) {
            presenter.view.onResetSuccess();
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }

}
