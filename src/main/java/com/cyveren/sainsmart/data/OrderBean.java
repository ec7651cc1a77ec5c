/*
 * Holds one placed order: its increment id, customer email, both addresses, the chosen payment and
 * shipping methods, any coupon, price lines, items, creation time and status. Besides plain
 * getters and setters it implements Parcelable. writeToParcel flattens every field into a Parcel,
 * and the Parcel constructor, reached through CREATOR, rebuilds the order by reading the fields
 * back in exactly the same order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderBean implements Parcelable {

    private String increment_id;

    private String customer_email;

    private AddressBean shipping_address;

    private AddressBean billing_address;

    private PaymentMethodBean payment_method;

    private ShippingMethodBean shipping_method;

    private CouponBean coupon;

    private List<CartPriceBean> price_infos;

    private List<CartItemBean> items;

    /**
     * Kept as the raw string received; the bean neither parses it nor checks its format.
     */
    private String create_at;

    private String status;

    public String getIncrement_id() {
        return increment_id;
    }

    public void setIncrement_id(String increment_id) {
        this.increment_id = increment_id;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public AddressBean getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(AddressBean shipping_address) {
        this.shipping_address = shipping_address;
    }

    public AddressBean getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(AddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public PaymentMethodBean getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(PaymentMethodBean payment_method) {
        this.payment_method = payment_method;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ShippingMethodBean getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(ShippingMethodBean shipping_method) {
        this.shipping_method = shipping_method;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public List<CartPriceBean> getPrice_infos() {
        return price_infos;
    }

    public void setPrice_infos(List<CartPriceBean> price_infos) {
        this.price_infos = price_infos;
    }

    public List<CartItemBean> getItems() {
        return items;
    }

    public void setItems(List<CartItemBean> items) {
        this.items = items;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    /**
     * Returns 0 because no field is a file descriptor that would need a special flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor. Adding, removing or moving
     * a field on one side only shifts every later read onto the wrong data. The nested beans go
     * through writeParcelable, so each of them must itself implement Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.increment_id);
        dest.writeString(this.customer_email);
        dest.writeParcelable(this.shipping_address, flags);
        dest.writeParcelable(this.billing_address, flags);
        dest.writeParcelable(this.payment_method, flags);
        dest.writeParcelable(this.shipping_method, flags);
        dest.writeParcelable(this.coupon, flags);
        dest.writeList(this.price_infos);
        dest.writeList(this.items);
        dest.writeString(this.create_at);
        dest.writeString(this.status);
    }

    /**
     * Used to build an empty order and set its fields one by one, since the other constructor only
     * reads from a Parcel.
     */
    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        this.increment_id = in.readString();
        this.customer_email = in.readString();
        // readParcelable is given the nested class's loader so it can find that class and rebuild
        // the object.
        this.shipping_address = in.readParcelable(AddressBean.class.getClassLoader());
        this.billing_address = in.readParcelable(AddressBean.class.getClassLoader());
        this.payment_method = in.readParcelable(PaymentMethodBean.class.getClassLoader());
        this.shipping_method = in.readParcelable(ShippingMethodBean.class.getClassLoader());
        this.coupon = in.readParcelable(CouponBean.class.getClassLoader());
        // Each list is created fresh before readList fills it, so both list fields are non-null
        // after unparceling, even when no elements are read.
        this.price_infos = new ArrayList<CartPriceBean>();
        in.readList(this.price_infos, CartPriceBean.class.getClassLoader());
        this.items = new ArrayList<CartItemBean>();
        in.readList(this.items, CartItemBean.class.getClassLoader());
        this.create_at = in.readString();
        this.status = in.readString();
    }

    /**
     * Android uses this static field to recreate orders from a Parcel, and newArray to allocate
     * arrays of them.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
