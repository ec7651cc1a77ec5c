/*
 * Runs the address list screen's requests against the AddressServiceImpl created in the
 * constructor. Each request is subscribed on the io scheduler and observed on the Android main
 * thread, so the observers can update the view directly.
 */
package com.cyveren.sainsmart.module.user.address;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.AddressApi;
import com.cyveren.sainsmart.api.AddressServiceImpl;

public class AddressPresenterImpl implements AddressContract.AddressPresenter {
    AddressContract.AddressView view;
    private AddressApi repository;
    /**
     * The latest request; detach() releases it when the screen goes.
     */
    private Subscription subscription;
    public AddressPresenterImpl(AddressContract.AddressView view) {
        this.view = view;
        repository = new AddressServiceImpl();
    }

    @Override
    public void loadAddresses() {
         subscription = repository.getAddresses()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new AddressListObserver(this));
    }

    @Override
    public void deleteAddress(String id) {
        // Overwrites the stored subscription, so detach can only cancel the latest request,
        // whether that is a load or a delete.
        subscription = repository.deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressDeleteObserver(this, id));

    }

    @Override
    public void detach() {
        // Stays null until the first load or delete has been started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
