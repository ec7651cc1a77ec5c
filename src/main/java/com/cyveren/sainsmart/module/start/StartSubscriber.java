package com.cyveren.sainsmart.module.start;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

/**
 * onError and onCompleted both call navigateToMain, so the start screen always moves on,
 * whichever way the request ends.
 */
class StartSubscriber extends Subscriber {
    final StartPresenterImpl presenter;

    StartSubscriber(StartPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleResult((HttpResult) result);
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.navigateToMain();
    }

    public void handleResult(HttpResult<String> httpResult) {
    }

    @Override
    public void onCompleted() {
        this.presenter.view.navigateToMain();
    }
}
