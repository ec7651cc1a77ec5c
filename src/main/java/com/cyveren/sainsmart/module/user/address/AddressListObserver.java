package com.cyveren.sainsmart.module.user.address;

import a.ek;

import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

class AddressListObserver extends ek {
    final AddressPresenterImpl presenter;

    AddressListObserver(AddressPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object o) {
        // The cast expects every item to be an HttpResult; any other type throws
        // ClassCastException.
        handleResult((HttpResult) o);
    }

    @Override
    public void u_() {
    }

    @Override
    public void a(Throwable e) {
    }

    /**
     * On success the whole list is handed to the view; otherwise only the error resource is passed
     * on.
     */
    public void handleResult(HttpResult<List<AddressBean>> result) {
        if (result.isResult()) {
            presenter.view.showAddresses(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
