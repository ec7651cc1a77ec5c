/*
 * A SugarRecord row holding just a carrier name, saved and loaded through the local database;
 * unlike most beans here it is not Parcelable.
 */
package com.cyveren.sainsmart.data;

import com.orm.SugarRecord;

/**
 * A shipping carrier, from init.txt, kept in the local database.
 */
public class LogisticsCarriersBean extends SugarRecord {

    private String name;

    public LogisticsCarriersBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
