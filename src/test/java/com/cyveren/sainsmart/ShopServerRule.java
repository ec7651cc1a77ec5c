/*
 * JUnit rule and static helpers shared by the API tests. before starts a new shop server on a free
 * port, publishes its URL in the shop.url system property, clears the current user and rebuilds
 * the image loader so shop image URLs reach that server; after undoes these. call subscribes a
 * request as the app does and, through idleUntil, runs the main looper until its first result
 * arrives. signIn registers the fixed account and stores it where the app reads the current user.
 */
package com.cyveren.sainsmart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.api.SainsmartApiClient;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shopserver.ShopServer;

/**
 * Test support: a fresh shop stand-in for each test on a free loopback port, with shop.url pointing
 * at it and no user logged in; helpers to wait for what a request brings back on the main thread.
 */
public class ShopServerRule extends ExternalResource {

    /**
     * The account signIn registers; registering this email again within one test is refused.
     */
    public static final String EMAIL = "ada@example.com", PASSWORD = "secret1";

    private ShopServer server;

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system choose a free port, so tests never compete for a fixed one.
        server = ShopServer.start(0);
        System.setProperty("shop.url", server.url());
        // Each test starts without a current user, so requests carry no token until signIn.
        UserBean.logout();
        // The loader starts again with a downloader that takes a picture on the shop's host
        // (shop.example or www.shop.example) from shop.url's host and port instead.
        Context app = CurrentApplication.getInstance();
        // The loader singleton is destroyed first so that init takes the new configuration.
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app).imageDownloader(new BaseImageDownloader(app) {
            @Override
            protected InputStream getStreamFromNetwork(String uri, Object extra) throws IOException {
                String shop = System.getProperty("shop.url");
                if (shop != null && uri.matches("\\w+://(www\\.)?shop\\.example([:/].*)?")) {
                    uri = shop.replaceFirst("^(\\w+://[^/]+).*", "$1") + uri.replaceFirst("^\\w+://[^/]+", "");
                }
                return super.getStreamFromNetwork(uri, extra);
            }
        }).build());
    }

    @Override
    protected void after() {
        // Logs out and clears shop.url so the next test starts clean, then stops the server.
        UserBean.logout();
        System.clearProperty("shop.url");
        server.stop();
    }

    public ShopServer server() {
        return server;
    }

    /** Points the app at a shop that answers every request with this body (none when empty); stop it at the end. */
    public static HttpServer shopAnswering(String body) throws IOException {
        // Loopback on port 0 picks a free port; this server runs beside the rule's one, and
        // shop.url points at it until the rule clears the property.
        HttpServer shop = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        shop.createContext("/", exchange -> {
            // A length of -1 tells HttpServer there is no body, so an empty string yields a 200
            // with nothing to read.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        shop.start();
        // Requests go under /mobile, but the single context on / answers every path with the same
        // body.
        System.setProperty("shop.url", "http://127.0.0.1:" + shop.getAddress().getPort() + "/mobile");
        return shop;
    }

    /** Idles the main looper until done holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // Ten-second deadline in milliseconds.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // observeOn delivers results through the main looper, which Robolectric runs only when
            // idled, so without this the condition would never become true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short pause lets the io thread make progress between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Subscribes as the presenters do (io thread, result on the main thread) and returns the result. */
    public static <T> T call(Observable<T> request) {
        // Only the first value is returned; any later ones are collected and ignored.
        List<T> got = new ArrayList<>();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<T>() {
            @Override
            public void onNext(T t) {
                got.add(t);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Rethrown as an AssertionError so a failed request fails the test instead of
                // waiting out the deadline.
                throw new AssertionError(e);
            }
        });
        idleUntil(() -> !got.isEmpty());
        return got.get(0);
    }

    /** Registers Ada Lovelace and keeps her as the current user, as the register screen does. */
    public static UserBean signIn() {
        HttpResult<UserBean> result = call(new SainsmartApiClient().register(EMAIL, PASSWORD, "Ada", "Lovelace"));
        assertTrue(result.isResult());
        // Writes the returned user as JSON under current_user in the sainsmart_config.conf
        // preferences, the same entry UserBean.getCurrentUser reads.
        CurrentApplication.getInstance().getSharedPreferences("sainsmart_config.conf", Activity.MODE_PRIVATE)
                .edit().putString("current_user", JSON.toJSONString(result.getBean())).commit();
        return result.getBean();
    }
}
