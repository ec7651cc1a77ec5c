/*
 * Pairs a section name with its product list; both are plain fields set through setters, with no
 * copying or null checks.
 */
package com.cyveren.sainsmart.data;

import java.util.List;

/**
 * A home page section: a title and its products.
 */
public class HomeDataItemBean {

    private String name;
    private List<ProductBean> products;

    public HomeDataItemBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }
}
