/*
 * Wraps a single double price so it can be parceled on its own; the value is 0.0 when never set.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price shown in product lists.
 */
public class ProductDisplayPriceBean implements Parcelable {

    /**
     * A double rather than a string, unlike the price in CartPriceBean.
     */
    private double price;

    public ProductDisplayPriceBean() {
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a raw double, so a price like 19.99 comes back with the same binary value,
        // unrounded.
        dest.writeDouble(price);
    }

    protected ProductDisplayPriceBean(Parcel in) {
        price = in.readDouble();
    }

    public static final Creator<ProductDisplayPriceBean> CREATOR = new Creator<ProductDisplayPriceBean>() {
        @Override
        public ProductDisplayPriceBean createFromParcel(Parcel source) {
            return new ProductDisplayPriceBean(source);
        }

        @Override
        public ProductDisplayPriceBean[] newArray(int size) {
            return new ProductDisplayPriceBean[size];
        }
    };
}
