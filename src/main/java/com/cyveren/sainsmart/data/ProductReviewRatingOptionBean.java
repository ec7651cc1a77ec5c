/*
 * Holds only an option id and is Parcelable, writing and reading that one string;
 * ProductReviewRatingBean keeps a list of these and rebuilds them through this class's loader.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option (star) of a review rating.
 */
public class ProductReviewRatingOptionBean implements Parcelable {

    private String id;

    public ProductReviewRatingOptionBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as a null marker and reads back as null.
        dest.writeString(id);
    }

    protected ProductReviewRatingOptionBean(Parcel in) {
        id = in.readString();
    }

    /**
     * Android calls this to rebuild options read from a Parcel.
     */
    public static final Creator<ProductReviewRatingOptionBean> CREATOR = new Creator<ProductReviewRatingOptionBean>() {
        @Override
        public ProductReviewRatingOptionBean createFromParcel(Parcel source) {
            return new ProductReviewRatingOptionBean(source);
        }

        @Override
        public ProductReviewRatingOptionBean[] newArray(int size) {
            return new ProductReviewRatingOptionBean[size];
        }
    };
}
