/*
 * Sends the edited first and last name to the server through UserApi and hands the answer to
 * ChangeInfoSubscriber, which reports back to the view.
 */
package com.cyveren.sainsmart.module.user;

import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.api.SainsmartApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeInfoPresenterImpl implements ChangeInfoContract.ChangeInfoPresenter {
    /**
     * Package-private so that ChangeInfoSubscriber, which holds this presenter, can reach the
     * view.
     */
    ChangeInfoContract.ChangeInfoView view;
    private UserApi api;

    public ChangeInfoPresenterImpl(ChangeInfoContract.ChangeInfoView view) {
        this.view = view;
        // Each presenter creates its own SainsmartApiClient as its UserApi.
        api = new SainsmartApiClient();
    }

    /**
     * Returns at once; the call runs on the io scheduler, and the subscriber gets the result on
     * the main thread, where it may touch views.
     */
    @Override
    public void saveUserInfo(String firstName, String lastName) {
        // The first and last name are sent through updateUserInfo.
        api.updateUserInfo(firstName, lastName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeInfoSubscriber(this));
    }
}
