package com.b.a.b;

import android.widget.ImageView;

import com.b.a.b.e.b_2;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the shrunk name of Universal-Image-Loader's ImageLoader: a() = getInstance,
 * a(..) = displayImage, i = pause, j = resume; handed on to universal-image-loader 1.9.5.
 */
public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(String uri, ImageView imageView, c_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.options);
    }

    public void a(String uri, b_2 imageAware, c_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageAware, options.options);
    }

    public void i() {
        ImageLoader.getInstance().pause();
    }

    public void j() {
        ImageLoader.getInstance().resume();
    }
}
