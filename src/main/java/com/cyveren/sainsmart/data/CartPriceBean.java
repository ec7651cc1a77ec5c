/*
 * Carries one labelled totals row whose price and currency stay strings as received, so formatting
 * is up to whoever shows them; it is Parcelable, with the three strings written and read in the
 * same order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One totals row of a cart, checkout or order; the last row is the grand total.
 */
public class CartPriceBean implements Parcelable {

    private String name;
    /**
     * Kept as text, so no parsing or rounding happens here; a null stays null across a Parcel.
     */
    private String price;
    private String currency;

    public CartPriceBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads name, price and currency back in this order.
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(currency);
    }

    protected CartPriceBean(Parcel in) {
        name = in.readString();
        price = in.readString();
        currency = in.readString();
    }

    public static final Creator<CartPriceBean> CREATOR = new Creator<CartPriceBean>() {
        @Override
        public CartPriceBean createFromParcel(Parcel source) {
            return new CartPriceBean(source);
        }

        @Override
        public CartPriceBean[] newArray(int size) {
            return new CartPriceBean[size];
        }
    };
}
