/*
 * Holds one review with its text fields, date string, score, the reviewed product and its rating
 * rows, and is Parcelable so a review can be passed between screens. The product is written as a
 * nested Parcelable and the ratings as a list, and the Parcel constructor reads all seven fields
 * back in the same order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A product review: texts, date, overall score (0-100), its product and its ratings.
 */
public class ProductReviewBean implements Parcelable {

    private String title;
    private String nickname;
    private String detail;
    /**
     * Kept as the raw string received; nothing here parses or formats the date.
     */
    private String create_at;
    private int sum;
    private ProductBean product;
    private List<ProductReviewRatingBean> ratings;

    public ProductReviewBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<ProductReviewRatingBean> getRatings() {
        return ratings;
    }

    public void setRatings(List<ProductReviewRatingBean> ratings) {
        this.ratings = ratings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(nickname);
        dest.writeString(detail);
        dest.writeString(create_at);
        dest.writeInt(sum);
        // writeParcelable records the product's class name before its data, and readParcelable
        // uses the ProductBean class loader to find it; a null product is written as a null marker
        // and reads back as null.
        dest.writeParcelable(product, flags);
        dest.writeList(ratings);
    }

    protected ProductReviewBean(Parcel in) {
        title = in.readString();
        nickname = in.readString();
        detail = in.readString();
        create_at = in.readString();
        sum = in.readInt();
        product = in.readParcelable(ProductBean.class.getClassLoader());
        // A fresh list is made before readList fills it, so a null ratings list comes back empty
        // rather than null.
        ratings = new ArrayList<>();
        in.readList(ratings, ProductReviewRatingBean.class.getClassLoader());
    }

    public static final Creator<ProductReviewBean> CREATOR = new Creator<ProductReviewBean>() {
        @Override
        public ProductReviewBean createFromParcel(Parcel source) {
            return new ProductReviewBean(source);
        }

        @Override
        public ProductReviewBean[] newArray(int size) {
            return new ProductReviewBean[size];
        }
    };
}
