package com.cyveren.sainsmart.module.user;

import rx.Subscriber;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;

/**
 * Handles the registration response. onNext casts each item to HttpResult and passes it on.
 */
class RegisterSubscriber extends Subscriber {
    final RegisterPresenterImpl presenter;

    RegisterSubscriber(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    public void handleResult(HttpResult<UserBean> result) {
        if (result.isResult()) {
            // keep the newly registered user as JSON in the app preferences
            SharedPreferences prefer = CurrentApplication.getInstance().getSharedPreferences("sainsmart_config.conf",
                    Activity.MODE_PRIVATE);
            // commit() writes synchronously, so "current_user" holds the new user before
            // onRegisterSuccess runs. Any earlier user is replaced.
            prefer.edit().putString("current_user", JSON.toJSONString(result.getBean())).commit();
            presenter.view.onRegisterSuccess();
        } else {
            // On failure, the result code is given to the view as the error text.
            presenter.view.showError(result.getCode());
        }
    }

}
