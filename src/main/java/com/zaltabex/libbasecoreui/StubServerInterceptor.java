/*
 * An OkHttp interceptor that rewrites every request to the scheme, host and port named by the
 * stub.server system property. Path, query, headers and body stay as they were. When the property
 * does not parse as a URL, the request passes on unchanged.
 */
package com.zaltabex.libbasecoreui;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app's HTTP clients at the stand-in server (stubs/server/StubServer.java): when the
 * system property "stub.server" is set (e.g. http://127.0.0.1:8080), each request keeps its path
 * and query and goes to that scheme, host and port. Unset (the default), requests go where the
 * code sends them.
 */
public class StubServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The property is read on every request, so a change takes effect on the next call; any
        // value that HttpUrl.parse rejects leaves the request as it is.
        HttpUrl server = HttpUrl.parse(System.getProperty("stub.server", ""));
        if (server == null) {
            return chain.proceed(request);
        }
        // Only the scheme, host and port are taken from the property; the request keeps its own
        // path and query, and any path in the property value is ignored.
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
