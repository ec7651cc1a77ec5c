/*
 * Sends a registration through SainsmartApiClient on the io scheduler and observes the result on
 * the main thread with a RegisterSubscriber. RegisterSubscriber saves the new user and notifies
 * view. The Subscription is kept so cancel can stop delivery when the dialog is cancelled.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.api.SainsmartApiClient;

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter {
    RegisterContract.RegisterView view;
    private UserApi api;
    /**
     * Holds only the latest registration call; a new register overwrites it.
     */
    private Subscription subscription;

    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        this.view = view;
        api = new SainsmartApiClient();
    }

    @Override
    public void register(String email, String password, String firstName, String lastName) {
        // All four values are passed to the API as given.
        subscription = api.register(email, password, firstName, lastName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSubscriber(this));
    }

    @Override
    public void cancel() {
        // A null field means nothing was started, so cancel does nothing.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
