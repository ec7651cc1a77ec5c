/*
 * Holds one product's data: ids, names, descriptions, stock and sale flags, prices, ratings,
 * options, images and related products. Beyond plain accessors it implements Parcelable.
 * writeToParcel writes the fields in a fixed order that differs from their declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Related
 * products are themselves ProductBeans, so parceling recurses through them.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductBean implements Parcelable {

    private String product_id;
    private String product_name;
    private String thumb_description;
    private String detail_description;
    /**
     * Boolean fields default to false until they are set or read from a Parcel.
     */
    private boolean available;
    private boolean is_wishlist;
    private boolean salable;
    private String category_id;
    /**
     * Quantity is kept as a String while qty_min_unit is an int; the bean converts neither.
     */
    private String qty;
    private String product_image;
    /**
     * The int fields default to 0 until set, so a product that was never filled in reports 0 for
     * each.
     */
    private int wishlist_number;
    private boolean review_enable;
    /**
     * Stored as given; the bean does not check it against the prices object.
     */
    private String currency;
    /**
     * A nested Parcelable, written with writeParcelable and rebuilt with ProductPriceBean's class
     * loader.
     */
    private ProductPriceBean prices;
    private boolean is_virtual;
    private int rating_score;
    private int rating_count;
    private String sales_type;
    private int qty_min_unit;
    private List<ProductOptionBean> options;
    private List<ProductImageBean> images;
    private String product_sku;
    private String product_url;
    /**
     * Holds products of this same type. Each entry is parceled in full, including its own related
     * products, so the whole tree is copied.
     */
    private List<ProductBean> relate_products;

    /**
     * Like every list getter here, this returns the stored list itself, so edits through it change
     * this product.
     */
    public List<ProductBean> getRelate_products() {
        return relate_products;
    }

    public void setRelate_products(List<ProductBean> relate_products) {
        this.relate_products = relate_products;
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

    public String getThumb_description() {
        return thumb_description;
    }

    public void setThumb_description(String thumb_description) {
        this.thumb_description = thumb_description;
    }

    public String getDetail_description() {
        return detail_description;
    }

    public void setDetail_description(String detail_description) {
        this.detail_description = detail_description;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean is_wishlist() {
        return is_wishlist;
    }

    public void setIs_wishlist(boolean is_wishlist) {
        this.is_wishlist = is_wishlist;
    }

    public boolean isSalable() {
        return salable;
    }

    public void setSalable(boolean salable) {
        this.salable = salable;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getWishlist_number() {
        return wishlist_number;
    }

    public void setWishlist_number(int wishlist_number) {
        this.wishlist_number = wishlist_number;
    }

    public boolean isReview_enable() {
        return review_enable;
    }

    public void setReview_enable(boolean review_enable) {
        this.review_enable = review_enable;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ProductPriceBean getPrices() {
        return prices;
    }

    public void setPrices(ProductPriceBean prices) {
        this.prices = prices;
    }

    public boolean is_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(boolean is_virtual) {
        this.is_virtual = is_virtual;
    }

    public int getRating_score() {
        return rating_score;
    }

    public void setRating_score(int rating_score) {
        this.rating_score = rating_score;
    }

    public int getRating_count() {
        return rating_count;
    }

    public void setRating_count(int rating_count) {
        this.rating_count = rating_count;
    }

    public String getSales_type() {
        return sales_type;
    }

    public void setSales_type(String sales_type) {
        this.sales_type = sales_type;
    }

    public int getQty_min_unit() {
        return qty_min_unit;
    }

    public void setQty_min_unit(int qty_min_unit) {
        this.qty_min_unit = qty_min_unit;
    }

    public List<ProductOptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<ProductOptionBean> options) {
        this.options = options;
    }

    public List<ProductImageBean> getImages() {
        return images;
    }

    public void setImages(List<ProductImageBean> images) {
        this.images = images;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id);
        dest.writeString(this.product_name);
        dest.writeString(this.thumb_description);
        dest.writeString(this.detail_description);
        dest.writeString(this.category_id);
        dest.writeString(this.qty);
        dest.writeString(this.product_sku);
        dest.writeString(this.product_image);
        dest.writeString(this.currency);
        dest.writeParcelable(this.prices, flags);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_virtual ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rating_score);
        dest.writeInt(this.rating_count);
        dest.writeString(this.sales_type);
        dest.writeInt(this.qty_min_unit);
        dest.writeList(this.options);
        dest.writeList(this.images);
        dest.writeInt(this.wishlist_number);
        dest.writeByte(this.review_enable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.salable ? (byte) 1 : (byte) 0);
        // writeList writes each element along with its type, so every related ProductBean passes
        // through this same method in turn.
        dest.writeList(this.relate_products);
        dest.writeByte(this.is_wishlist ? (byte) 1 : (byte) 0);
        // available and is_wishlist are written last among the flags, after the related products,
        // and the reader expects them there.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.product_url);
    }

    /**
     * Used when filling a product field by field; the Parcel constructor is only for unparceling.
     */
    public ProductBean() {
    }

    /**
     * Reads back in writeToParcel's order. Any non-zero byte becomes true, so the 1 written for a
     * true is_virtual reads back as true.
     */
    protected ProductBean(Parcel in) {
        this.product_id = in.readString();
        this.product_name = in.readString();
        this.thumb_description = in.readString();
        this.detail_description = in.readString();
        this.category_id = in.readString();
        this.qty = in.readString();
        this.product_sku = in.readString();
        this.product_image = in.readString();
        this.currency = in.readString();
        this.prices = in.readParcelable(ProductPriceBean.class.getClassLoader());
        this.is_virtual = in.readByte() != 0;
        this.rating_score = in.readInt();
        this.rating_count = in.readInt();
        this.sales_type = in.readString();
        this.qty_min_unit = in.readInt();
        // Each list starts as a new empty ArrayList that readList fills, so options, images and
        // relate_products are non-null after unparceling.
        this.options = new ArrayList<ProductOptionBean>();
        in.readList(this.options, ProductOptionBean.class.getClassLoader());
        this.images = new ArrayList<ProductImageBean>();
        in.readList(this.images, ProductImageBean.class.getClassLoader());
        this.wishlist_number = in.readInt();
        this.review_enable = in.readByte() != 0;
        this.salable = in.readByte() != 0;
        this.relate_products = new ArrayList<ProductBean>();
        // Passing ProductBean's own loader lets readList rebuild the nested related products.
        in.readList(this.relate_products, ProductBean.class.getClassLoader());
        this.is_wishlist = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.product_url = in.readString();
    }

    /**
     * Android reads this static field to recreate products from a Parcel and to allocate
     * ProductBean arrays through newArray.
     */
    public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
