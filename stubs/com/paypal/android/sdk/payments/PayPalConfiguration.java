package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

/** Plain stand-in of the PayPal SDK (a billing service, not rebuilt): the payment settings. */
public class PayPalConfiguration implements Parcelable {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    /**
     * Only these two settings are kept and parcelled, whereas the SDK's configuration holds more,
     * such as the merchant name.
     */
    private String environment, clientId;

    public PayPalConfiguration() {
    }

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(environment);
        out.writeString(clientId);
    }

    public static final Creator<PayPalConfiguration> CREATOR = new Creator<PayPalConfiguration>() {
        @Override
        public PayPalConfiguration createFromParcel(Parcel in) {
            return new PayPalConfiguration().environment(in.readString()).clientId(in.readString());
        }

        @Override
        public PayPalConfiguration[] newArray(int size) {
            return new PayPalConfiguration[size];
        }
    };
}
