/*
 * Sends GET requests through one shared OkHttpClient that carries StubServerInterceptor, and
 * delivers the outcome on the given activity's UI thread. The body is read on OkHttp's background
 * thread before the switch, so the listener never does I/O on the main thread.
 */
package com.zaltabex.module_host.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.StubServerInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP requests; the answer is handed back on the main thread.
 */
public class MyOkHttpUtil {

    /**
     * A single client is shared by every call, so its connection pool and dispatcher are reused.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new StubServerInterceptor())
            .build();

    public interface onResponseListener {
        void onError();

        void onSucess(String response);
    }

    /** A failed request or an HTTP error status gives onError, else onSucess with the body. */
    public static void doGet(Activity activity, String url, onResponseListener listener) {
        // enqueue runs the call on OkHttp's own threads, so doGet returns before any result
        // arrives.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure or a cancelled call reports onError, with no body.
                activity.runOnUiThread(listener::onError);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String body = response.body().string();
                activity.runOnUiThread(() -> {
                    // isSuccessful covers codes 200 to 299. A 404, for example, still has its body
                    // read, but the listener gets onError.
                    if (response.isSuccessful()) {
                        listener.onSucess(body);
                    } else {
                        listener.onError();
                    }
                });
            }
        });
    }
}
