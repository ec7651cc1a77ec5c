/*
 * Keeps a static reference to the app, set in onCreate, so code without a Context can reach one.
 * It also starts the image loader with its default configuration and the Sugar ORM database before
 * any screen runs.
 */
package com.cyveren.sainsmart;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;

/**
 * The app's Application: starts the image loader and the local database, and is the Context that
 * requests and preferences reach through getInstance().
 */
public class CurrentApplication extends Application {

    private static CurrentApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static CurrentApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        SugarContext.init(this);
    }
}
