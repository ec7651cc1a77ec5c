/*
 * Region record that is both a Sugar ORM row, through SugarRecord, and a Parcelable, so the same
 * object can be loaded from the local database and passed in an Intent. The four string fields are
 * plain properties. The parcel methods write them in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

/**
 * A region of a country, from init.txt, kept in the local database.
 */
public class RegionBean extends SugarRecord implements Parcelable {

    private String regionId;
    private String name;
    private String countryId;
    private String sortLetters;

    /**
     * Sugar ORM needs an empty constructor to build the rows it loads.
     */
    public RegionBean() {
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order regionId, name, countryId, sortLetters is the parcel layout and must match the
        // reads in RegionBean(Parcel). A field added in one place and not at the same position in
        // the other shifts every later value into the wrong field.
        dest.writeString(regionId);
        dest.writeString(name);
        dest.writeString(countryId);
        dest.writeString(sortLetters);
    }

    /**
     * Parcel writeString and readString carry null, so a null field comes back as null. Only these
     * four fields travel, and the id held by SugarRecord is not written here.
     */
    protected RegionBean(Parcel in) {
        regionId = in.readString();
        name = in.readString();
        countryId = in.readString();
        sortLetters = in.readString();
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
