package com.cyveren.sainsmart.module.main;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

class HotWordsSubscriber extends ek {

    final SearchPresenter presenter;

    HotWordsSubscriber(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object bean) {
        // The List<String> type argument is erased, so only HttpResult is checked here.
        handleResult((HttpResult<List<String>>) bean);
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * A failed result calls showError. A thrown error is ignored and leaves the view unchanged.
     */
    public void handleResult(HttpResult<List<String>> result) {
        if(result.isResult()) {
            presenter.view.showHotWords(result.getBean());
        } else {
            presenter.view.showError();
        }
    }
}
