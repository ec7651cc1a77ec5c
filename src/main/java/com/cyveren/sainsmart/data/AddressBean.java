/*
 * Holds one address-book entry as plain string fields plus two default flags, and implements
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * move the same sixteen fields in the same order, and CREATOR is what Android calls to rebuild an
 * entry. The public no-argument constructor leaves every string null and both flags false, for
 * callers that fill it through the setters.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address-book entry, as the server sends it and as checkout and orders carry it.
 */
public class AddressBean implements Parcelable {

    /**
     * Ids are kept as strings, as received, and are never parsed here.
     */
    private String address_book_id;
    private String firstname;
    private String lastname;
    private String company;
    private String telephone;
    private String fax;
    private String address1;
    private String address2;
    private String city;
    private String postcode;
    /**
     * Nothing here keeps country_id and country_name, or zone_id and zone_name, consistent with
     * each other; each is set on its own.
     */
    private String country_id;
    private String country_name;
    private String zone_id;
    private String zone_name;
    /**
     * Both flags stay false until set.
     */
    private boolean is_default_billing;
    private boolean is_default_shipping;

    public AddressBean() {
    }

    public String getAddress_book_id() {
        return address_book_id;
    }

    public void setAddress_book_id(String address_book_id) {
        this.address_book_id = address_book_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public boolean is_default_billing() {
        return is_default_billing;
    }

    public void setIs_default_billing(boolean is_default_billing) {
        this.is_default_billing = is_default_billing;
    }

    public boolean is_default_shipping() {
        return is_default_shipping;
    }

    public void setIs_default_shipping(boolean is_default_shipping) {
        this.is_default_shipping = is_default_shipping;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor reads these in exactly this
        // order, so reordering, adding or removing a field on one side only shifts every later
        // value into the wrong field. Null strings are allowed; Parcel writes a null marker and
        // readString gives null back.
        dest.writeString(address_book_id);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(company);
        dest.writeString(telephone);
        dest.writeString(fax);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(postcode);
        dest.writeString(country_id);
        dest.writeString(country_name);
        dest.writeString(zone_id);
        dest.writeString(zone_name);
        // Each flag goes out as one byte, 1 for true and 0 for false, and the constructor turns it
        // back into a boolean.
        dest.writeByte((byte) (is_default_billing ? 1 : 0));
        dest.writeByte((byte) (is_default_shipping ? 1 : 0));
    }

    /**
     * Rebuilds an entry from a Parcel written by writeToParcel; being protected, it is reached
     * from outside the package and subclasses only through CREATOR.
     */
    protected AddressBean(Parcel in) {
        address_book_id = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        company = in.readString();
        telephone = in.readString();
        fax = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        postcode = in.readString();
        country_id = in.readString();
        country_name = in.readString();
        zone_id = in.readString();
        zone_name = in.readString();
        // Any non-zero byte reads as true, so 1 gives true and 0 gives false.
        is_default_billing = in.readByte() != 0;
        is_default_shipping = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // Returns an array of nulls for Android to fill when it reads a typed array.
            return new AddressBean[size];
        }
    };
}
