/*
 * Holds one line of a cart or order with its product details, price and quantity, and is
 * Parcelable so lines can be passed between screens; writeToParcel and the Parcel constructor must
 * move the six fields in the same order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cart or order line.
 */
public class CartItemBean implements Parcelable {

    private String item_id;
    private String product_id;
    private String product_name;
    private String product_image;
    /**
     * A double, unlike the string totals of CartPriceBean; it is stored as given and never rounded
     * here.
     */
    private double product_price;
    /**
     * Quantity as sent; no bounds are checked, so zero or negative values pass through.
     */
    private int qty;

    public CartItemBean() {
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, then price as a double and qty as an int; the constructor reads them
        // back with readString, readDouble and readInt in this same order, and a mismatch would
        // misread every later value.
        dest.writeString(item_id);
        dest.writeString(product_id);
        dest.writeString(product_name);
        dest.writeString(product_image);
        dest.writeDouble(product_price);
        dest.writeInt(qty);
    }

    protected CartItemBean(Parcel in) {
        item_id = in.readString();
        product_id = in.readString();
        product_name = in.readString();
        product_image = in.readString();
        product_price = in.readDouble();
        qty = in.readInt();
    }

    public static final Creator<CartItemBean> CREATOR = new Creator<CartItemBean>() {
        @Override
        public CartItemBean createFromParcel(Parcel source) {
            return new CartItemBean(source);
        }

        @Override
        public CartItemBean[] newArray(int size) {
            return new CartItemBean[size];
        }
    };
}
