/*
 * Holds one option value with its id, name, price and the ids of the products that carry it, and
 * is Parcelable with the four fields moved in the same order both ways.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One value of a product option; products lists the products that have it.
 */
public class ProductOptionValueBean implements Parcelable {

    private String value_id;
    private String name;
    /**
     * A double as received, parceled with writeDouble and read back with readDouble.
     */
    private double price;
    /**
     * Product ids as plain strings, not ProductBean objects.
     */
    private List<String> products;

    public ProductOptionValueBean() {
    }

    public String getValue_id() {
        return value_id;
    }

    public void setValue_id(String value_id) {
        this.value_id = value_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value_id);
        dest.writeString(name);
        dest.writeDouble(price);
        // writeStringList pairs with createStringArrayList below, which returns a new ArrayList; a
        // null list is written as a null marker and comes back as null, unlike the readList fields
        // in the review beans.
        dest.writeStringList(products);
    }

    protected ProductOptionValueBean(Parcel in) {
        value_id = in.readString();
        name = in.readString();
        price = in.readDouble();
        products = in.createStringArrayList();
    }

    public static final Creator<ProductOptionValueBean> CREATOR = new Creator<ProductOptionValueBean>() {
        @Override
        public ProductOptionValueBean createFromParcel(Parcel source) {
            return new ProductOptionValueBean(source);
        }

        @Override
        public ProductOptionValueBean[] newArray(int size) {
            return new ProductOptionValueBean[size];
        }
    };
}
