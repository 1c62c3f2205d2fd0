/*
 * Keeps one process-wide OkHttpClient, either installed by the caller through initOkHttpClient or
 * built lazily on the first getOkHttpClient call. The default client uses 10-second timeouts,
 * dispatches calls on the shared IO thread pool, retries on connection failure and resolves host
 * names through OkHttpDns.
 */
package com.yy.mobile.http;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.taskexecutor.YYTaskExecutorHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class BaseHttpClient {

    public static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
    public static final String HEADER_CONTENT_ENCODING = "Content-Encoding";
    public static final String ENCODING_GZIP = "gzip";


    /**超时时间*/
    public static final int DEFAULT_SOCKET_TIMEOUT = 10000;

    private static OkHttpClient okHttpClient = null;


    /**
     * Any builder failure is rethrown unchecked, so okHttpClient stays null and a later
     * getOkHttpClient call builds again.
     */
    private static OkHttpClient initDefaultOkhttp() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (BasicConfig.getInstance().isDebuggable()) {
                builder.addNetworkInterceptor(new StethoInterceptor());
            }
            // DEFAULT_SOCKET_TIMEOUT is in milliseconds, so connect, read and write each get 10000
            // ms, which is 10 s.
            builder.connectTimeout(DEFAULT_SOCKET_TIMEOUT,TimeUnit.MILLISECONDS);
            builder.readTimeout(DEFAULT_SOCKET_TIMEOUT,TimeUnit.MILLISECONDS);
            builder.writeTimeout(DEFAULT_SOCKET_TIMEOUT,TimeUnit.MILLISECONDS);

            //使用IO线程池作为请求分发器
            builder.dispatcher(new Dispatcher(YYTaskExecutorHelper.INSTANCE.getIOThreadPool()));
            builder.retryOnConnectionFailure(true);//连接失败时自动重试
            return  builder.dns(OkHttpDns.getInstance()).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null argument is ignored and keeps the current client. A non-null one replaces it for
     * later getOkHttpClient calls, while clients already returned stay in use.
     */
    public static void initOkHttpClient(OkHttpClient customOkHttpClient) {
        if (null != customOkHttpClient) {
            okHttpClient = customOkHttpClient;
        }
    }


    public static OkHttpClient getOkHttpClient() {
        if (null == okHttpClient) {
            // The second null test inside the lock stops two racing threads from each building a
            // client.
            synchronized(BaseHttpClient.class) {
                if (null == okHttpClient) {
                    okHttpClient = initDefaultOkhttp();
                }
            }
        }
        return okHttpClient;
    }
    
}
