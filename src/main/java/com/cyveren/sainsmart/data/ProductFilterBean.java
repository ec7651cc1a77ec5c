/*
 * Holds the parameters of one product search, with defaults set by field initializers, and is
 * Parcelable so a search can be handed to another screen. The Parcel constructor runs those
 * initializers first and then overwrites all five fields from the Parcel, so the parceled values
 * win over the defaults.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a product search asks for: text, category, page, page size and order ("field:asc|desc").
 * A new filter asks for the first page in order of relevance.
 */
public class ProductFilterBean implements Parcelable {

    private String query;
    private String categoryId;
    /**
     * Pages count from 1 by default; setPage accepts any int without checks.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Format is field:direction, for example relevance:desc; setOrderBy does not validate it.
     */
    private String orderBy = "relevance:desc";

    public ProductFilterBean() {
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        dest.writeString(categoryId);
        // Example: a filter with page 3 and pageSize 10 writes 3 then 10, and the constructor
        // reads them back in that order; swapping the two reads would ask for page 10 of size 3.
        dest.writeInt(page);
        dest.writeInt(pageSize);
        dest.writeString(orderBy);
    }

    protected ProductFilterBean(Parcel in) {
        query = in.readString();
        categoryId = in.readString();
        page = in.readInt();
        pageSize = in.readInt();
        orderBy = in.readString();
    }

    public static final Creator<ProductFilterBean> CREATOR = new Creator<ProductFilterBean>() {
        @Override
        public ProductFilterBean createFromParcel(Parcel source) {
            return new ProductFilterBean(source);
        }

        @Override
        public ProductFilterBean[] newArray(int size) {
            return new ProductFilterBean[size];
        }
    };
}
