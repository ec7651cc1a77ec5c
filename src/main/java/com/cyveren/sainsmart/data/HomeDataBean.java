/*
 * An empty type with no fields and only a default constructor.
 */
package com.cyveren.sainsmart.data;

/**
 * The home page data that Home.Info returns.
 */
public class HomeDataBean {

    public HomeDataBean() {
    }
}
