/*
 * Runs the library's start-up path end to end under Robolectric. It sets the app context, then
 * prints the flavor actuals that Spdt resolves and the LiveKit channel values. Last, it resolves a
 * URL's host and fetches the URL through the shared OkHttp client, with system properties choosing
 * the URL and channel.
 */
package com.yy.mobile;

import com.teldafen.mobile.spdt.Spdt;
import com.teldafen.mobile.spdt.SpdtProxy;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.config.LogPathGetter;
import com.yy.mobile.http.BaseHttpClient;
import com.yy.mobile.http.GlideIPv6Interceptors;
import com.yy.mobile.http.OkHttpDns;
import com.yy.mobile.uniondif.AppIdConfig;
import com.yy.mobile.uniondif.LiveKitAppidManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The library's start, as an app would use it:
 * mvn -q test -Dtest=FrameworkExample -Dexample.url=http://127.0.0.1:8000/ [-Dexample.channel=VIVOTEST]
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkExample {
    @Test
    public void run() throws Exception {
        // Set first, because the channel lookup reads CommonPref, which needs the app context.
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        BasicConfig.getInstance().setDebuggable(true);
        System.out.println("flavor: " + Spdt.currentFlavor().getClass().getSimpleName());
        // The Kotlin delegate operator is called directly, with no owner object and no property.
        System.out.println("AppIds: " + new SpdtProxy<>(AppIdConfig.AppIds.class).getValue(null, null).getClass().getName());
        System.out.println("LogPathGetter: " + new SpdtProxy<>(LogPathGetter.class).getValue(null, null).getClass().getName());

        LiveKitAppidManager liveKit = LiveKitAppidManager.INSTANCE;
        String channel = System.getProperty("example.channel");
        if (channel != null) {
            // As with an enum's valueOf, a name that is not a CHANNEL constant throws
            // IllegalArgumentException.
            liveKit.setCurChannel(LiveKitAppidManager.CHANNEL.valueOf(channel));
        }
        System.out.println("channel: " + liveKit.getCurChannel() + " appid: " + liveKit.getLiveKitAppid()
                + " sceneid: " + liveKit.getLiveKitSceneid() + " bizname: " + liveKit.getLiveKitBizname());

        HttpUrl url = HttpUrl.get(System.getProperty("example.url", "http://localhost:8000/"));
        System.out.println("lookup " + url.host() + ": " + OkHttpDns.getInstance().lookup(url.host()));
        // newBuilder keeps the shared client's connection pool and dispatcher, but the added
        // interceptor goes only on this copy, leaving the shared client as it was.
        OkHttpClient client = BaseHttpClient.getOkHttpClient().newBuilder()
                .addInterceptor(new GlideIPv6Interceptors()).build();
        // try-with-resources closes the response; body().string() reads the whole body and can be
        // called only once.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            System.out.println("status: " + response.code());
            System.out.println("body: " + response.body().string());
        }
    }
}
