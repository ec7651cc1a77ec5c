/*
 * Turns a login response into saved state and a view callback. LoginPresenterImpl subscribes it on
 * the main thread, and handleResult either saves the user and reports success or reports the
 * result's code.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscriber;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;

/**
 * Handles the login response. onNext casts each item to HttpResult and passes it on.
 */
class LoginSubscriber extends Subscriber {
    final LoginPresenterImpl presenter;

    LoginSubscriber(LoginPresenterImpl presenter) {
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
            // keep the signed-in user as JSON in the app preferences
            SharedPreferences prefer = CurrentApplication.getInstance().getSharedPreferences("sainsmart_config.conf",
                    Activity.MODE_PRIVATE);
            // commit() writes synchronously, so the JSON is saved before onLoginSuccess runs;
            // RegisterSubscriber writes the same file and key.
            prefer.edit().putString("current_user", JSON.toJSONString(result.getBean())).commit();

            presenter.view.onLoginSuccess();
        } else {
            // Nothing is written on failure, so any user saved earlier is left in place.
            presenter.view.showError(result.getCode());
        }
    }

}
