/*
 * Backs the start screen with two sources: the stored first-login flag in AppPreferences and the
 * initData request from ShopRepositoryImpl. The flag is read and written straight through to
 * preferences, so a false stored by navigateToMain holds on later launches. Request results go to
 * StartSubscriber, which calls the view through the package-visible view field.
 */
package com.cyveren.sainsmart.module.start;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.Context;

import com.cyveren.sainsmart.model.CountryApi;
import com.cyveren.sainsmart.api.ShopRepositoryImpl;
import com.cyveren.sainsmart.util.AppPreferences;

public class StartPresenterImpl implements StartContract.StartPresenter {
    private CountryApi api;
    private AppPreferences preferences;
    StartContract.StartView view;

    public StartPresenterImpl(StartContract.StartView view, Context context) {
        this.view = view;
        this.api = new ShopRepositoryImpl();
        this.preferences = new AppPreferences(context);
    }

    public void loadStartData() {
        // initData runs on the io scheduler and its callbacks arrive on the main thread, where the
        // view can start navigation.
        this.api.initData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StartSubscriber(this));
    }

    public boolean isFirstLaunch() {
        return this.preferences.isFirstLogin();
    }

    /**
     * StartActivity passes false here, so isFirstLaunch returns false on later launches.
     */
    public void setFirstLaunch(boolean firstLaunch) {
        this.preferences.setFirstLogin(firstLaunch);
    }
}
