/*
 * Switches GSLB IPv6 resolution on or off according to GslbDns.canEnableGslbIpv6 and re-checks
 * this after network changes. As an OkHttp interceptor, it passes each request on unchanged.
 * Constructing it registers a NetworkUtils listener and applies the flag once straight away.
 */
package com.yy.mobile.http

import com.yy.mobile.http.dns.GslbDns
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Response

/*
管理IPv6的拦截器
 */
class GlideIPv6Interceptors : Interceptor {
    val TAG = "GlideIPv6Interceptors-GslbDns_"
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
    private var mParseV6Host = false
    private var sdkInitStatus: AtomicBoolean = AtomicBoolean(true)
    private val replaceList = listOf("images.sample.example", "photos.storage.sample.example", "static.sample.example")
    var mNetDispose: Disposable ?= null
    init {
        NetworkUtils.addListenerList(object : NetworkUtils.NetworkUpdateListener {
            override fun networkUpdate() {
                mNetDispose?.dispose()
                // The previous subscription is disposed before a new delayed one starts, so a
                // burst of network events within 2 seconds runs updateFlag only once, for the last
                // event, on the io scheduler. The empty consumer swallows errors.
                mNetDispose = Observable.just("go").subscribeOn(Schedulers.io()).delay(2, TimeUnit.SECONDS).subscribe(Consumer {
                    MLog.info(TAG, "网络变化")
                    updateFlag()
                }, Consumer {})
            }
        })
        updateFlag()
    }

    fun updateFlag(){
        mParseV6Host = GslbDns.canEnableGslbIpv6(false)
        GslbDns.inst().setEnableIpv6(mParseV6Host)
    }


}
