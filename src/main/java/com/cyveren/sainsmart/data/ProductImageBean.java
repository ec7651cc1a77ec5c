/*
 * Holds one image reference as a string and is Parcelable, writing and reading that single string.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product image.
 */
public class ProductImageBean implements Parcelable {

    /**
     * Stored as received; nothing here loads, checks or resolves it, and a null survives a Parcel
     * round trip.
     */
    private String small_image;

    public ProductImageBean() {
    }

    public String getSmall_image() {
        return small_image;
    }

    public void setSmall_image(String small_image) {
        this.small_image = small_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(small_image);
    }

    protected ProductImageBean(Parcel in) {
        small_image = in.readString();
    }

    /**
     * Android finds this field by name to rebuild the bean, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ProductImageBean> CREATOR = new Creator<ProductImageBean>() {
        @Override
        public ProductImageBean createFromParcel(Parcel source) {
            return new ProductImageBean(source);
        }

        @Override
        public ProductImageBean[] newArray(int size) {
            return new ProductImageBean[size];
        }
    };
}
