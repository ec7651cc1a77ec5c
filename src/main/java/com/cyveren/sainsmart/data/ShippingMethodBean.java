/*
 * Shipping method value made of three strings: an id, a title and a price. The price is kept as
 * text exactly as set, and nothing here parses it. It is Parcelable so it can travel in Intents
 * and Bundles, and writeToParcel and the Parcel constructor must list the fields in the same
 * order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping method of checkout or of an order.
 */
public class ShippingMethodBean implements Parcelable {

    private String method_id;
    private String title;
    private String price;

    public ShippingMethodBean() {
    }

    public String getMethod_id() {
        return method_id;
    }

    public void setMethod_id(String method_id) {
        this.method_id = method_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // method_id, then title, then price is the parcel layout, and ShippingMethodBean(Parcel)
        // reads the same sequence. Reordering one side without the other swaps values between
        // fields.
        dest.writeString(method_id);
        dest.writeString(title);
        dest.writeString(price);
    }

    protected ShippingMethodBean(Parcel in) {
        method_id = in.readString();
        title = in.readString();
        price = in.readString();
    }

    /**
     * Besides single objects, newArray lets Parcel rebuild typed arrays of shipping methods.
     */
    public static final Creator<ShippingMethodBean> CREATOR = new Creator<ShippingMethodBean>() {
        @Override
        public ShippingMethodBean createFromParcel(Parcel source) {
            return new ShippingMethodBean(source);
        }

        @Override
        public ShippingMethodBean[] newArray(int size) {
            return new ShippingMethodBean[size];
        }
    };
}
