package com.cyveren.sainsmart.module.start;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;

/**
 * a (given a Throwable) and u_ both call navigateToMain, so the start screen always moves on,
 * whichever way the request ends.
 */
class StartSubscriber extends ek {
    final StartPresenterImpl presenter;

    StartSubscriber(StartPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object result) {
        handleResult((HttpResult) result);
    }

    @Override
    public void a(Throwable e) {
        this.presenter.view.navigateToMain();
    }

    public void handleResult(HttpResult<String> httpResult) {
    }

    @Override
    public void u_() {
        this.presenter.view.navigateToMain();
    }
}
