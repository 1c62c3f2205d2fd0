/*
 * Resolves host names for OkHttp, asking the GSLB HTTP DNS service first and falling back to the
 * platform resolver. GSLB is asked when DnsParser marks the host for conversion and useGslb is on,
 * or whenever GslbDns has IPv6 enabled. A null or empty GSLB answer drops through to Dns.SYSTEM.
 */
package com.yy.mobile.http;

import com.yy.mobile.http.dns.GslbDns;
import com.yy.mobile.http.dnsparser.DnsParser;
import com.yy.mobile.util.log.MLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

/**
 * okHttp 的域名解析实现:优先使用 GSLB 解析,无结果时回退到 Dns.SYSTEM
 */
public class OkHttpDns implements Dns {

    private static final String TAG = "OkHttpDns";
    private static OkHttpDns instance = null;
    /**
     * This is a public switch that is read on every lookup. Setting it to false stops GSLB use for
     * converted hosts, but not while IPv6 is enabled.
     */
    public static boolean useGslb = true;

    private OkHttpDns() {
    }

    public static OkHttpDns getInstance() {
        if (null == instance) {
            instance = new OkHttpDns();
        }
        MLog.info(TAG,"getInstance");
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        MLog.info(TAG, "lookup getByName.hostname: %s, useGslb = %b", hostname, useGslb);
        // For example, with useGslb false and IPv6 enabled, the GSLB branch still runs for any
        // host.
        if ((DnsParser.needsConvertOnly(hostname) && useGslb) || GslbDns.inst().isEnableIpv6()) {

            List<String> info = GslbDns.inst().getIps(hostname);
            if (info != null && info.size() > 0) {
                List<InetAddress> inetAddresses = new ArrayList<>();
                for (int i = 0; i < info.size(); i++) {
                    // An UnknownHostException thrown while turning a GSLB string into an address
                    // leaves lookup at once, without trying the system resolver.
                    inetAddresses.add(InetAddress.getByName(info.get(i)));
                }
                MLog.info(TAG, "get info from gslb = " + inetAddresses);
                return inetAddresses;
            }
        }
        List<InetAddress> res = Dns.SYSTEM.lookup(hostname);
        MLog.info(TAG, "get info from SYSTEM dns = " + res);
        //系统解析无结果时返回空列表
        if (null == res) {
            return Collections.emptyList();
        }
        return res;
    }

}
