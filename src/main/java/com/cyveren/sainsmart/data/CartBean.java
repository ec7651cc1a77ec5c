/*
 * Holds a cart as the server describes it: the item lines, a grand total kept as an unparsed
 * string, and an item count, all set through setters with no checks.
 */
package com.cyveren.sainsmart.data;

import java.util.List;

/**
 * The shopping cart: its lines, the grand total and the number of items.
 */
public class CartBean {

    private List<CartItemBean> items;
    private String grand_total;
    /**
     * Stored as sent; nothing here derives it from items, so it need not equal items.size().
     */
    private int summary_count;

    public CartBean() {
    }

    public List<CartItemBean> getItems() {
        return items;
    }

    public void setItems(List<CartItemBean> items) {
        this.items = items;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public int getSummary_count() {
        return summary_count;
    }

    public void setSummary_count(int summary_count) {
        this.summary_count = summary_count;
    }
}
