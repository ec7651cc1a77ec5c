/*
 * Holds one product's pricing: currency, base, regular, final and special prices, the time left on
 * the special price, and lists of tier and display prices. It implements Parcelable so Android can
 * pass it between components. writeToParcel writes the eight fields in a fixed order, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * CREATOR is the hook the platform uses to reach that constructor.
 */
package com.cyveren.sainsmart.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductPriceBean implements Parcelable {

    private String currency;
    private List<ProductTierPriceBean> tier_prices;
    private double base_price;
    private List<ProductDisplayPriceBean> display_prices;
    private double price;
    private double final_price;
    private double special_price;
    private long special_time_left;

    public long getSpecial_time_left() {
        return special_time_left;
    }

    public void setSpecial_time_left(long special_time_left) {
        this.special_time_left = special_time_left;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<ProductTierPriceBean> getTier_prices() {
        return tier_prices;
    }

    public void setTier_prices(List<ProductTierPriceBean> tier_prices) {
        this.tier_prices = tier_prices;
    }

    public double getBase_price() {
        return base_price;
    }

    public void setBase_price(double base_price) {
        this.base_price = base_price;
    }

    public List<ProductDisplayPriceBean> getDisplay_prices() {
        return display_prices;
    }

    public void setDisplay_prices(List<ProductDisplayPriceBean> display_prices) {
        this.display_prices = display_prices;
    }

    public double getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(double special_price) {
        this.special_price = special_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. Each write must line up with the read at
        // the same position in the Parcel constructor, or every later value is read from the wrong
        // place.
        dest.writeString(this.currency);
        dest.writeList(this.tier_prices);
        dest.writeDouble(this.base_price);
        dest.writeList(this.display_prices);
        dest.writeDouble(this.price);
        dest.writeDouble(this.final_price);
        dest.writeDouble(this.special_price);
        dest.writeLong(special_time_left);
    }

    public ProductPriceBean() {
    }

    protected ProductPriceBean(Parcel in) {
        this.currency = in.readString();
        // Fresh lists are made before readList because readList adds into the list it is given.
        // After this constructor, both list fields hold ArrayLists rather than null.
        this.tier_prices = new ArrayList<>();
        // The element class's loader is passed so readList can rebuild the ProductTierPriceBean
        // items; the display list below does the same with its own class.
        in.readList(this.tier_prices, ProductTierPriceBean.class.getClassLoader());
        this.base_price = in.readDouble();
        this.display_prices = new ArrayList<>();
        in.readList(this.display_prices, ProductDisplayPriceBean.class.getClassLoader());
        this.price = in.readDouble();
        this.final_price = in.readDouble();
        this.special_price = in.readDouble();
        this.special_time_left = in.readLong();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances. createFromParcel defers
     * to the Parcel constructor, so the reading logic lives in one place.
     */
    public static final Parcelable.Creator<ProductPriceBean> CREATOR = new Parcelable.Creator<ProductPriceBean>() {
        @Override
        public ProductPriceBean createFromParcel(Parcel source) {
            return new ProductPriceBean(source);
        }

        @Override
        public ProductPriceBean[] newArray(int size) {
            return new ProductPriceBean[size];
        }
    };

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getFinal_price() {
        return final_price;
    }

    public void setFinal_price(double final_price) {
        this.final_price = final_price;
    }
}
