/*
 * Sends device details to a remote logging endpoint without blocking the caller. logDevice puts
 * its six arguments into a GET URL as query parameters and queues the request on one shared OkHttp
 * client. The callback runs later and only writes the outcome to the debug log. Nothing is
 * returned and no error reaches the caller, because setup failures are caught and logged as well.
 */
package com.quadator.pretoefl.model;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppProxy {

    /**
     * A single static client serves every call, so its connection pool and threads are reused
     * across requests.
     */
    static OkHttpClient client = new OkHttpClient();

    public static void logDevice(String deviceId, String deviceToken, String email, String deviceName, String deviceOs, String deviceSpec) {
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app-server.example/toeflprep_api/devices/log")
                    .newBuilder();
            // addQueryParameter percent-encodes each value, so spaces or ampersands in a device
            // name do not break the URL.
            urlBuilder.addQueryParameter("device_id", deviceId);
            urlBuilder.addQueryParameter("device_token", deviceToken);
            urlBuilder.addQueryParameter("device_name", deviceName);
            urlBuilder.addQueryParameter("device_os", deviceOs);
            urlBuilder.addQueryParameter("device_spec", deviceSpec);
            urlBuilder.addQueryParameter("email", email);
            String url = urlBuilder.build().toString();

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("AppProxy",e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        Log.d("AppProxy","Unexpected code " + response);
                    }
                    // The body is read even after a non-success code, so error responses also end
                    // up in the log.
                    Log.d("",response.body().string());
                }
            });

        } catch (Exception ex) {
            Log.d("AppProxy", ex.getMessage());
        }
    }
}
