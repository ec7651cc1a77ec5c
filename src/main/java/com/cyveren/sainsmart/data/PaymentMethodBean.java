/*
 * Holds a payment method's code and display title and is Parcelable, writing and reading the two
 * strings in the same order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment method of checkout or of an order.
 */
public class PaymentMethodBean implements Parcelable {

    private String code;
    private String title;

    public PaymentMethodBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code goes first and title second; the Parcel constructor must read them in this order,
        // or the two values swap silently, since both are strings and nothing would fail.
        dest.writeString(code);
        dest.writeString(title);
    }

    protected PaymentMethodBean(Parcel in) {
        code = in.readString();
        title = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling.
     */
    public static final Creator<PaymentMethodBean> CREATOR = new Creator<PaymentMethodBean>() {
        @Override
        public PaymentMethodBean createFromParcel(Parcel source) {
            return new PaymentMethodBean(source);
        }

        @Override
        public PaymentMethodBean[] newArray(int size) {
            return new PaymentMethodBean[size];
        }
    };
}
