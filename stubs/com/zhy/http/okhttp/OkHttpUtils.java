package com.zhy.http.okhttp;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils 2.6.2 (not served): the synchronous form POST the app's requests make,
 * post().url(..).params(..).build().execute(), handed on to okhttp3. When the system property
 * shop.url is set, every request goes there instead of the host the code names.
 */
public class OkHttpUtils {

    /**
     * One default client serves every request, whereas the library's calls use the client given to
     * OkHttpUtils.initClient when one was set.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private String url;
        private Map<String, String> params;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            String target = System.getProperty("shop.url", url);
            return new RequestCall(new Request.Builder().url(target).post(form.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public Response execute() throws IOException {
            return CLIENT.newCall(request).execute();
        }
    }
}
