/*
 * Holds the signed-in user as a process-wide cache in a static field, backed by JSON in the app's
 * private preferences file. getCurrentUser fills the cache from the preferences on first use.
 * setCurrentUser replaces only the cached value, and logout clears both the cache and the stored
 * entry. fastjson maps the stored JSON onto the token and name fields.
 */
package com.cyveren.sainsmart.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.CurrentApplication;

/**
 * The signed-in user. Login and register store the user as JSON under "current_user" in the app
 * preferences; getCurrentUser reads it back from there, and null means logged out.
 */
public class UserBean {

    /**
     * Shared by all callers. Null means either logged out or not loaded yet, and getCurrentUser
     * tells these apart by reading the preferences.
     */
    private static UserBean currentUser;

    private String token;
    private String firstName;
    private String lastName;

    /**
     * fastjson builds the object through this public no-argument constructor and the setters
     * below.
     */
    public UserBean() {
    }

    public static UserBean getCurrentUser() {
        // Once the cache is set, later calls skip the preferences, so anything written there
        // afterwards is not seen until logout clears the cache.
        if (currentUser == null) {
            String json = preferences().getString("current_user", null);
            // A missing or empty entry leaves the cache null. The method then returns null and
            // reads the preferences again on the next call.
            if (!TextUtils.isEmpty(json)) {
                currentUser = JSON.parseObject(json, UserBean.class);
            }
        }
        return currentUser;
    }

    /**
     * Only the in-memory value changes, and nothing is written to the preferences here.
     */
    public static void setCurrentUser(UserBean user) {
        currentUser = user;
    }

    public static void logout() {
        currentUser = null;
        // commit writes synchronously, so the stored entry is gone before logout returns.
        preferences().edit().remove("current_user").commit();
    }

    private static SharedPreferences preferences() {
        // Every access opens the same private file, sainsmart_config.conf, through the application
        // instance.
        return CurrentApplication.getInstance().getSharedPreferences("sainsmart_config.conf", Activity.MODE_PRIVATE);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
