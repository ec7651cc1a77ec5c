/*
 * Holds one rating row of a review with its id, title, score, the list of selectable options and
 * the chosen option id, and is Parcelable with the five fields in the same order both ways.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A rating of a review (quality, price...): its options are the stars, percent the score given (0-100)
 * and select_option_id the option the reviewer chose.
 */
public class ProductReviewRatingBean implements Parcelable {

    private String id;
    private String title;
    private int percent;
    private List<ProductReviewRatingOptionBean> options;
    /**
     * Just an id string; nothing here checks that it equals the id of an entry in options.
     */
    private String select_option_id;

    public ProductReviewRatingBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public List<ProductReviewRatingOptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<ProductReviewRatingOptionBean> options) {
        this.options = options;
    }

    public String getSelect_option_id() {
        return select_option_id;
    }

    public void setSelect_option_id(String select_option_id) {
        this.select_option_id = select_option_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(percent);
        // The options list sits between percent and select_option_id in the stream, so the
        // constructor must read it at the same point; writeList tags each element so readList can
        // rebuild it with the option class loader.
        dest.writeList(options);
        dest.writeString(select_option_id);
    }

    protected ProductReviewRatingBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        percent = in.readInt();
        // A null options list comes back as this empty list, since readList adds nothing for a
        // null marker.
        options = new ArrayList<>();
        in.readList(options, ProductReviewRatingOptionBean.class.getClassLoader());
        select_option_id = in.readString();
    }

    public static final Creator<ProductReviewRatingBean> CREATOR = new Creator<ProductReviewRatingBean>() {
        @Override
        public ProductReviewRatingBean createFromParcel(Parcel source) {
            return new ProductReviewRatingBean(source);
        }

        @Override
        public ProductReviewRatingBean[] newArray(int size) {
            return new ProductReviewRatingBean[size];
        }
    };
}
