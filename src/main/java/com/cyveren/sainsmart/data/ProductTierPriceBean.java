/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance sent through a parcel always comes back as a new empty object.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quantity price of a product.
 */
public class ProductTierPriceBean implements Parcelable {

    public ProductTierPriceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ProductTierPriceBean(Parcel in) {
    }

    /**
     * CREATOR is the static hook Android's Parcel looks up to rebuild instances and arrays, and it
     * delegates to the Parcel constructor.
     */
    public static final Creator<ProductTierPriceBean> CREATOR = new Creator<ProductTierPriceBean>() {
        @Override
        public ProductTierPriceBean createFromParcel(Parcel source) {
            return new ProductTierPriceBean(source);
        }

        @Override
        public ProductTierPriceBean[] newArray(int size) {
            return new ProductTierPriceBean[size];
        }
    };
}
