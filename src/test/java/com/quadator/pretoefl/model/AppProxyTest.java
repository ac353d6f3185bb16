/*
 * Tests AppProxy's device logging against a local MockWebServer. Before each test, the shared
 * static client is swapped for a copy whose interceptor sends every request to the server's host
 * and port over plain http. After each test, the original client is put back and the server
 * stopped. Outcomes are checked in Robolectric's captured log by polling for up to five seconds.
 */
package com.quadator.pretoefl.model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app server can't be had: AppProxy's client is pointed at a MockWebServer on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AppProxyTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The client AppProxy had before the test, put back afterwards so other tests see it
     * unchanged.
     */
    private OkHttpClient original;

    @Before
    public void pointTheClientAtTheLocalServer() throws Exception {
        server.start();
        // AppProxy.client is static, so the swap affects every caller in this JVM until restore
        // runs.
        original = AppProxy.client;
        // Only the scheme, host and port are replaced, while path and query stay, so the tests can
        // check what AppProxy built. newBuilder keeps the original client's settings and adds the
        // interceptor.
        AppProxy.client = original.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build())
                .build())).build();
    }

    @After
    public void restore() throws Exception {
        AppProxy.client = original;
        server.shutdown();
    }

    /**
     * Polls every 10 ms for a log entry with this tag whose message contains the text, and gives
     * up with false after 5 seconds.
     */
    private static boolean logged(String tag, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end) {
            // A log entry's msg can be null, hence the check before contains.
            if (ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg != null && log.msg.contains(text)))
                return true;
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void sendsTheSixValuesToTheDevicesLogPathAndLogsTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("device logged"));
        AppProxy.logDevice("id-1", "token 2", "a@b.example", "Pixel", "Android 15", "8 GB");

        // takeRequest waits up to 5 seconds and returns null if no request came, which makes
        // getRequestUrl fail the test.
        HttpUrl url = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/toeflprep_api/devices/log", url.encodedPath());
        // queryParameter decodes the value, so "token 2" is compared after its space was encoded
        // on the wire.
        assertEquals("id-1", url.queryParameter("device_id"));
        assertEquals("token 2", url.queryParameter("device_token"));
        assertEquals("a@b.example", url.queryParameter("email"));
        assertEquals("Pixel", url.queryParameter("device_name"));
        assertEquals("Android 15", url.queryParameter("device_os"));
        assertEquals("8 GB", url.queryParameter("device_spec"));
        assertTrue(logged("", "device logged"));
    }

    @Test
    public void failedCallsAreOnlyLogged() throws Exception {
        // A 500 reply reaches AppProxy as a response, not a connection failure, and is expected in
        // the log as "Unexpected code".
        server.enqueue(new MockResponse().setResponseCode(500));
        AppProxy.logDevice("id-1", "t", "e", "n", "o", "s");
        assertTrue(logged("AppProxy", "Unexpected code"));

        // With the server down, the connection itself fails, the second failure kind, which is
        // expected in the log as "Failed to connect".
        server.shutdown();
        AppProxy.logDevice("id-1", "t", "e", "n", "o", "s");
        assertTrue(logged("AppProxy", "Failed to connect"));
    }
}
