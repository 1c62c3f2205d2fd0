/*
 * Drives the GSLB IPv6 flag through a faked IP stack and a connectivity broadcast while a
 * GlideIPv6Interceptors exists. It then checks that the interceptor passes a plain request and its
 * response through unchanged.
 */
package com.yy.mobile.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.yy.IMediaVideoSDK;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.dns.GslbDns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GlideIPv6InterceptorsTest {
    /**
     * The media object belongs to a process-wide singleton, so a stack set here outlives the test
     * unless tearDown clears it.
     */
    private final IMediaVideoSDK.Media media = IMediaVideoSDK.instance().getMedia();

    @After
    public void tearDown() {
        // Null makes the media object read the machine's stack again, and IPv6 is switched back
        // off for later tests.
        media.setUserIpStack(null);
        GslbDns.inst().setEnableIpv6(false);
    }

    @Test
    public void flagFollowsNetworkChangeAndRequestPassesThrough() throws Exception {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        media.setUserIpStack(GslbDns.E_IPSTACK_IPV4);
        GlideIPv6Interceptors interceptor = new GlideIPv6Interceptors();
        assertFalse(GslbDns.inst().isEnableIpv6());

        media.setUserIpStack(GslbDns.E_IPSTACK_IPV6);
        // Robolectric's main looper does not run posted work by itself, so idle() is what delivers
        // the broadcast to registered receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 50 times at 100 ms, about five seconds, because the flag may be set on
        // another thread after delivery.
        for (int i = 0; i < 50 && !GslbDns.inst().isEnableIpv6(); i++) {
            Thread.sleep(100);
        }
        assertTrue(GslbDns.inst().isEnableIpv6());

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(201).setBody("page"));
            // A bare client with only this interceptor, so the 201 status and the body show that
            // nothing else took part.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            try (Response response = client.newCall(new Request.Builder().url(server.url("/")).build()).execute()) {
                assertEquals(201, response.code());
                assertEquals("page", response.body().string());
            }
        }
    }
}
