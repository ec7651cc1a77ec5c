package com.cyveren.sainsmart.module.user.address;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;

class AddressDeleteObserver extends ek {
    final AddressPresenterImpl presenter;
    /**
     * Holds the address_book_id that was passed to deleteAddress, not an address bean.
     */
    final String address;

    AddressDeleteObserver(AddressPresenterImpl presenter, String address) {
        this.presenter = presenter;
        this.address = address;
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

    public void handleResult(HttpResult<String> t) {
        if (t.isResult()) {
            presenter.view.showDeleteSuccess(address);
        } else {
            presenter.view.showMessage(t.getErrorMessageRes());
        }
    }
}
