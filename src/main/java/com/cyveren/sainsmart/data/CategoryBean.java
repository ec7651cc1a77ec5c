/*
 * A category record that SugarRecord can save to and load from the local database, and that can
 * also go through a Parcel. Only its four declared fields are parceled, and writeToParcel and the
 * Parcel constructor must keep them in the same order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

/**
 * A product category, from the server or init.txt, kept in the local database. imageRes is a local drawable
 * for the drawer grid.
 */
public class CategoryBean extends SugarRecord implements Parcelable {

    private String category_id;
    private String name;
    private String parent_id;
    /**
     * Holds a drawable resource id and stays 0 until set, so 0 means no image has been assigned.
     */
    private int imageRes;

    public CategoryBean() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_id);
        dest.writeString(name);
        dest.writeString(parent_id);
        // The database id that SugarRecord keeps is not written, so a copy read back from the
        // Parcel has no database id.
        dest.writeInt(imageRes);
    }

    protected CategoryBean(Parcel in) {
        category_id = in.readString();
        name = in.readString();
        parent_id = in.readString();
        imageRes = in.readInt();
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel source) {
            return new CategoryBean(source);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
