/*
 * Eager singleton; create builds a new default OkHttpClient on every call, so the clients share no
 * connection pool.
 */
package com.gartanex.vr.goddess;

import okhttp3.OkHttpClient;

public class HttpClientFactory {
    private static final HttpClientFactory instance = new HttpClientFactory();

    public static HttpClientFactory getInstance() {
        return instance;
    }

    public OkHttpClient create() {
        return new OkHttpClient.Builder().build();
    }
}
