/*
 * Wraps a server reply: a success flag, a code string, an info text and a typed payload.
 * getErrorMessageRes maps the code to an Android string resource id for display, and for one code
 * it also logs the user out.
 */
package com.cyveren.sainsmart.data;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.event.UserChangeHolder;

import org.greenrobot.eventbus.EventBus;

public class HttpResult<T> {

    /**
     * Starts false, and code starts empty, so an unfilled result maps to the error_network
     * message.
     */
    private boolean result = false;
    private String code = "";
    private String info;
    /**
     * The payload type is fixed by the caller's type argument; it stays null until setBean.
     */
    private T bean;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    /**
     * Starts from error_app_version, which codes 0x0001 and 0x0002 keep. Each other listed code
     * picks its own message, and any unlisted code, the empty one included, yields error_network.
     * The code must not be null, since a switch on a null String throws NullPointerException.
     */
    public int getErrorMessageRes() {


        int stringResId = R.string.error_app_version;

        switch (code) {

            case "0x0001":
            case "0x0002":
                break;
            // Besides choosing a message, this case logs the user out and posts
            // UserChangeHolder(false) on every call.
            case "0x0008":
                UserBean.getCurrentUser();
                UserBean.logout();
                EventBus.getDefault().post(new UserChangeHolder(false));
                stringResId = R.string.error_login;
                break;
            // For example, code "0x1001" returns error_invalid_email_or_password with no other
            // effect.
            case "0x1001":
                stringResId = R.string.error_invalid_email_or_password;
                break;
            case "0x1002":
                stringResId = R.string.error_missing_email_or_password;
                break;
            case "0x1010":
                stringResId = R.string.error_enter_info;
                break;
            case "0x1012":
                stringResId = R.string.error_email_already_exists;
                break;
            case "0x1013":
                stringResId = R.string.error_email_format;
                break;
            case "0x1014":
                stringResId = R.string.error_user_cannot_exist;
                break;
            case "0x1015":
                stringResId = R.string.error_current_password;
                break;
            case "0x1017":
                stringResId = R.string.error_address_not_exist;
                break;
            case "0x1018":
                stringResId = R.string.error_address_not_belong_user;
                break;
            case "0x3001":
                stringResId = R.string.error_coupon;
                break;
            default:
                stringResId = R.string.error_network;
                break;
        }
        return stringResId;
    }
}
