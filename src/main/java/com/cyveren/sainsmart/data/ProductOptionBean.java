/*
 * Describes one selectable option of a product: its ids, position, whether it is required, type,
 * name, mode, its list of values, the id of the value picked and a price. It implements Parcelable
 * through writeToParcel and a Parcel constructor that must move the fields in the same order.
 * CREATOR links Android to that constructor.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductOptionBean implements Parcelable{

    private String option_id;
    private String parent_id;
    private String position;
    private boolean is_require;
    private String type;
    private String name;
    private String mode;
    private List<ProductOptionValueBean> values;
    /**
     * Holds the id of the chosen value. It is null until set, and the bean does not check that it
     * names an entry of values.
     */
    private String selectVauleId;
    /**
     * A double written and read raw with writeDouble and readDouble, so parceling does not round
     * it.
     */
    private double price;

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean is_require() {
        return is_require;
    }

    public void setIs_require(boolean is_require) {
        this.is_require = is_require;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductOptionValueBean> getValues() {
        return values;
    }

    public void setValues(List<ProductOptionValueBean> values) {
        this.values = values;
    }

    public String getSelectVauleId() {
        return selectVauleId;
    }

    public void setSelectVauleId(String selectVauleId) {
        this.selectVauleId = selectVauleId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.option_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.position);
        // is_require goes out as 1 or 0 and reads back as true for any non-zero byte.
        dest.writeByte(this.is_require ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeList(this.values);
        dest.writeString(this.mode);
        dest.writeString(this.selectVauleId);
        dest.writeDouble(this.price);
    }

    public ProductOptionBean() {
    }

    protected ProductOptionBean(Parcel in) {
        this.option_id = in.readString();
        this.parent_id = in.readString();
        this.position = in.readString();
        this.is_require = in.readByte() != 0;
        this.type = in.readString();
        this.name = in.readString();
        // A new ArrayList is filled by readList, so values is non-null after unparceling even when
        // no entries follow.
        this.values = new ArrayList<ProductOptionValueBean>();
        in.readList(this.values, ProductOptionValueBean.class.getClassLoader());
        this.mode = in.readString();
        this.selectVauleId = in.readString();
        this.price = in.readDouble();
    }

    public static final Creator<ProductOptionBean> CREATOR = new Creator<ProductOptionBean>() {
        public ProductOptionBean createFromParcel(Parcel source) {
            return new ProductOptionBean(source);
        }

        public ProductOptionBean[] newArray(int size) {
            return new ProductOptionBean[size];
        }
    };
}
