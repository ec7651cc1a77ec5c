/*
 * Hands the popular search keywords to the search view on success; a failed response calls the
 * view's showError, which takes no message.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

class HotWordsSubscriber extends Subscriber {

    final SearchPresenter presenter;

    HotWordsSubscriber(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        // Cast from Object: the response is expected to hold a list of keyword strings.
        handleResult((HttpResult<List<String>>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<List<String>> result) {
        if(result.isResult()) {
            presenter.view.showHotWords(result.getBean());
        } else {
            presenter.view.showError();
        }
    }
}
