/*
 * Wraps one private SharedPreferences file holding app flags, cached server data as JSON strings,
 * and recent searches. Setters write with commit(), which blocks until the value is stored.
 * Getters return fixed defaults when a key is absent. The JSON getters parse on every call and
 * return null when nothing has been stored.
 */
package com.cyveren.sainsmart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HomeDataBean;

import java.util.List;

public class AppPreferences {

    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("sainsmart_config.conf", Context.MODE_PRIVATE);
    }

    public boolean isFirstLogin() {
        // Defaults to true, so a fresh install reports a first login until setFirstLogin(false) is
        // called.
        return prefs.getBoolean("is_first_login", true);
    }

    public void setFirstLogin(boolean firstLogin) {
        prefs.edit().putBoolean("is_first_login", firstLogin).commit();
    }


    public int getDeviceType() {
        // Returns -1 when no device type has been stored yet.
        return prefs.getInt("device_type", -1);
    }

    public void setDeviceType(int deviceType) {
        prefs.edit().putInt("device_type", deviceType).commit();
    }

    public int getAdvProductVersion() {
        return prefs.getInt("adv_product_version", 0);
    }

    public void setAdvProductVersion(int productVersion) {
        prefs.edit().putInt("adv_product_version", productVersion).commit();
    }

    public void setAppNewVersionInfo(String info) {
        prefs.edit().putString("app_new_version_info", info).commit();
    }

    public String getAppNewVersionInfo() {
        return prefs.getString("app_new_version_info","");
    }

    public long getHomeDataRefreshTime() {
        // Returns 0 before any refresh time has been stored.
        return prefs.getLong("home_data_refresh_time", 0);
    }
    public void setHomeDataRefreshTime(long time) {
        prefs.edit().putLong("home_data_refresh_time", time).commit();
    }

    public HomeDataBean getHomeData() {
        String homeData = prefs.getString("home_data", "");
        // The stored string must be HomeDataBean JSON, because setHomeData stores whatever it is
        // given without checking.
        return TextUtils.isEmpty(homeData) ? null : JSON.parseObject(homeData, HomeDataBean.class);
    }

    public void setHomeData(String homeData) {
        prefs.edit().putString("home_data", homeData).commit();
    }

    public List<CategoryBean> getCategories() {
        String categories = prefs.getString("categories", "");
        Log.i("categories",categories);
        // Logs the raw stored string before parsing. An unset or empty value returns null rather
        // than an empty list, so callers must null-check.
        return TextUtils.isEmpty(categories) ? null : JSON.parseArray(categories, CategoryBean.class);
    }

    public void setCategories(String categories) {
        prefs.edit().putString("categories", categories).commit();
    }


    public void setRecentSearches(List<String> recentSearches) {
        // The list is stored as a JSON array string, e.g. ["usb","relay"], which getRecentSearches
        // parses back into a list.
        prefs.edit().putString("recent_searches", JSON.toJSONString(recentSearches)).commit();
    }

    public List<String> getRecentSearches() {
        String recentSearches = prefs.getString("recent_searches", "");
        return TextUtils.isEmpty(recentSearches) ? null : JSON.parseArray(recentSearches, String.class);
    }

}
