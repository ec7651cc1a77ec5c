/*
 * A country record saved through SugarRecord whose region list lives only in memory: @Ignore keeps
 * regions out of the table, so a country loaded from the database has regions null until
 * setRegions is called. It is Parcelable, and the Parcel carries the regions along with the id,
 * name and sort key.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.ArrayList;
import java.util.List;

/**
 * A country of the address form, from init.txt, kept in the local database with its regions.
 */
public class CountryBean extends SugarRecord implements Parcelable {

    private String countryId;
    private String name;
    @Ignore
    private List<RegionBean> regions;
    /**
     * Stored and parceled but never computed here; it is set from outside like the other fields.
     */
    private String sortLetters;

    public CountryBean() {
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionBean> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionBean> regions) {
        this.regions = regions;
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
        dest.writeString(countryId);
        dest.writeString(name);
        // A null regions list is written as a null marker, and reading it into the fresh list
        // below adds nothing, so it comes back as an empty list rather than null.
        dest.writeList(regions);
        dest.writeString(sortLetters);
    }

    protected CountryBean(Parcel in) {
        countryId = in.readString();
        name = in.readString();
        regions = new ArrayList<>();
        in.readList(regions, RegionBean.class.getClassLoader());
        sortLetters = in.readString();
    }

    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel source) {
            return new CountryBean(source);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };
}
