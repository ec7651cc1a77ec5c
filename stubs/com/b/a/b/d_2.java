package com.b.a.b;

import android.widget.ImageView;

import com.b.a.b.e.b_2;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the shrunk name of Universal-Image-Loader's ImageLoader: a() = getInstance,
 * a(..) = displayImage, i = pause, j = resume; handed on to universal-image-loader 1.9.5. When the
 * system property shop.url is set, like OkHttpUtils, a picture address on the shop's host
 * (shop.example or www.shop.example) is loaded from shop.url's host and port instead.
 */
public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(String uri, ImageView imageView, c_2 options) {
        ImageLoader.getInstance().displayImage(onShop(uri), imageView, options.options);
    }

    public void a(String uri, b_2 imageAware, c_2 options) {
        ImageLoader.getInstance().displayImage(onShop(uri), imageAware, options.options);
    }

    private static String onShop(String uri) {
        String shop = System.getProperty("shop.url");
        if (shop == null || uri == null || !uri.matches("\\w+://(www\\.)?shop\\.example([:/].*)?")) {
            return uri;
        }
        return shop.replaceFirst("^(\\w+://[^/]+).*", "$1") + uri.replaceFirst("^\\w+://[^/]+", "");
    }

    public void i() {
        ImageLoader.getInstance().pause();
    }

    public void j() {
        ImageLoader.getInstance().resume();
    }
}
