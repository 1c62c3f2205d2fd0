/*
 * Checks that the shared client from BaseHttpClient fetches a page from a local MockWebServer when
 * the URL names the host instead of an IP address.
 */
package com.yy.mobile.http;

import static org.junit.Assert.assertEquals;

import com.yy.mobile.config.BasicConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BaseHttpClientTest {
    @Test
    public void sharedClientFetchesPageByHostName() throws Exception {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("hello"));
            Request request = new Request.Builder()
                    .url(server.url("/page").newBuilder().host("localhost").build()).build();
            try (Response response = BaseHttpClient.getOkHttpClient().newCall(request).execute()) {
                assertEquals(200, response.code());
                assertEquals("hello", response.body().string());
            }
        }
    }
}
