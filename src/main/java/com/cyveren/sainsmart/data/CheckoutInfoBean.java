/*
 * Holds the data of one checkout as plain fields: billing and shipping addresses, cart items,
 * price lines, the payment and shipping methods on offer, and the selected coupon and shipping
 * method ids. Each getter returns the stored reference and each setter replaces it. None of them
 * validates, copies or cross-checks fields.
 */
package com.cyveren.sainsmart.data;

import java.util.List;

public class CheckoutInfoBean {

    private AddressBean billing_address;

    private AddressBean shipping_address;

    /**
     * Defaults to false until set; the bean does not tie this flag to whether shipping_address is
     * null.
     */
    private boolean need_shipping_address;

    /**
     * The getters for this and the other list fields hand back the same list object, so a caller
     * that edits it changes this bean's data.
     */
    private List<CartItemBean> product_items;

    private List<CartPriceBean> price_infos;

    private boolean is_virtual;

    private List<PaymentMethodBean> payment_methods;

    private String order_id;

    /**
     * Stays null until set; the bean supplies no default coupon.
     */
    private String selected_coupon_id;

    /**
     * Nothing here checks that selected_shipping_method_id matches an entry of this list; a caller
     * that needs that must look it up itself.
     */
    private List<ShippingMethodBean> shipping_methods;

    private String selected_shipping_method_id;

    public AddressBean getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(AddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public AddressBean getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(AddressBean shipping_address) {
        this.shipping_address = shipping_address;
    }

    public boolean isNeed_shipping_address() {
        return need_shipping_address;
    }

    public void setNeed_shipping_address(boolean need_shipping_address) {
        this.need_shipping_address = need_shipping_address;
    }

    public List<CartItemBean> getProduct_items() {
        return product_items;
    }

    public void setProduct_items(List<CartItemBean> product_items) {
        this.product_items = product_items;
    }

    public List<CartPriceBean> getPrice_infos() {
        return price_infos;
    }

    public void setPrice_infos(List<CartPriceBean> price_infos) {
        this.price_infos = price_infos;
    }

    public boolean is_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(boolean is_virtual) {
        this.is_virtual = is_virtual;
    }

    public List<PaymentMethodBean> getPayment_methods() {
        return payment_methods;
    }

    public void setPayment_methods(List<PaymentMethodBean> payment_methods) {
        this.payment_methods = payment_methods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSelected_coupon_id() {
        return selected_coupon_id;
    }

    public void setSelected_coupon_id(String selected_coupon_id) {
        this.selected_coupon_id = selected_coupon_id;
    }

    public List<ShippingMethodBean> getShipping_methods() {
        return shipping_methods;
    }

    public void setShipping_methods(List<ShippingMethodBean> shipping_methods) {
        this.shipping_methods = shipping_methods;
    }

    public String getSelected_shipping_method_id() {
        return selected_shipping_method_id;
    }

    public void setSelected_shipping_method_id(String selected_shipping_method_id) {
        this.selected_shipping_method_id = selected_shipping_method_id;
    }
}
