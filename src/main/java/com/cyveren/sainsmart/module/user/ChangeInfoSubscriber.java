/*
 * Receives the result of the user-info update and turns it into one of the two view callbacks on
 * the presenter's view.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;

class ChangeInfoSubscriber extends Subscriber {
    final ChangeInfoPresenterImpl presenter;

    ChangeInfoSubscriber(ChangeInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked: every item is taken to be an HttpResult, and its UserBean type is
        // not checked.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * On success, the view is only notified; the returned user is not stored or passed on. On
     * failure, the error string resource is shown.
     */
    public void handleResult(HttpResult<UserBean> result) {
        if (result.isResult()) {
            presenter.view.onUserInfoSaved();
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }

}
