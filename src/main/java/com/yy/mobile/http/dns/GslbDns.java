/*
 * Wraps a single GSLB HttpDnsService that resolves host names to IP strings for OkHttpDns and
 * keeps the IPv6 switch. inst creates the singleton lazily and runs initHttpDns before publishing
 * it. initHttpDns sets the IPv6 flag from the user IP stack reported by the media SDK, with the
 * config switch off, and passes the flag to the service. setEnableIpv6 later changes both the flag
 * and the service. getIps turns the service's IP array into a list, or returns null when the array
 * is empty.
 */
package com.yy.mobile.http.dns;

import com.yy.IMediaVideoSDK;
import com.yy.gslbsdk.DnsResultInfo;
import com.yy.gslbsdk.GslbEvent;
import com.yy.gslbsdk.HttpDnsService;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.smartdns.GSLBDnsExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GslbDns {
    private static final String Tag = "GslbDns";
    /**
     * This is the account identifier passed to HttpDnsService.getService when the service is
     * created.
     */
    private final String accountID = "YOUR_GSLB_ACCOUNT_ID";
    private HttpDnsService mHttpDnsService = null;
    /**
     * inst reads this field without holding the lock. volatile lets other threads see the object
     * only after it is fully initialized.
     */
    private static volatile GslbDns mInstance = null;
    private boolean enableIpv6 = false;


    private GslbDns() {
    }

    /**
     * The first call also creates the HTTP DNS service, and the instance is seen only after it, so
     * callers of getIps can use mHttpDnsService.
     */
    public static GslbDns inst() {
        if (null == mInstance) {
            synchronized(GslbDns.class) {
                if (null == mInstance) {
                    GslbDns dns = new GslbDns();
                    dns.initHttpDns();
                    mInstance = dns;
                }
            }
        }

        return mInstance;
    }

    /**
     * 返回空代表异常
     * @param hostName
     * @return
     */
    public List<String> getIps(String hostName) {
        // Only mIps is returned. mDataSource and mErrorCode are written to the log and nothing
        // else.
        DnsResultInfo res = mHttpDnsService.getIpsByHost(hostName);
        if (res != null && res.mIps != null && res.mIps.length > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < res.mIps.length; i++) {
                list.add(res.mIps[i]);
            }
            MLog.info(Tag,"hostname:"+hostName+" mDataSource:"+res.mDataSource+" mErrorCode:"+res.mErrorCode+" res.IPList:" + Arrays.asList(res.mIps));
            return list;
        } else {
            MLog.info(Tag,"getIpsByHost error.hostname:"+hostName+" mErrorCode:"+(res != null ? String.valueOf(res.mErrorCode) : "null"));
        }
        // The method returns null, not an empty list. OkHttpDns treats null and empty the same way
        // and falls back to system DNS.
        return null;
    }


    /**
     * Changes the flag that isEnableIpv6 returns, so OkHttpDns routing follows it. It changes the
     * service's own setting only when the service exists.
     */
    public void setEnableIpv6(boolean enable) {
        enableIpv6 = enable;
        if (mHttpDnsService != null) {
            mHttpDnsService.setEnableIpv6(enable);
            MLog.info(Tag, "GslbDns_ setEnableIpv6:" + enable);
        }
    }

    public boolean isEnableIpv6() {
        long ipStack = IMediaVideoSDK.instance().getMedia().liveGetUserIpStack();
        return enableIpv6;
    }

    private void initHttpDns() {
        // The service runs its work on a GSLBDnsExecutor. Logging is turned on and every event
        // message it sends is forwarded to MLog.
        mHttpDnsService = HttpDnsService.getService(BasicConfig.getInstance().getAppContext(), accountID, new GSLBDnsExecutor(), "");
        mHttpDnsService.setLogEnabled(true);
        // With the config switch false, only an IPv6-only stack turns IPv6 on at start-up.
        enableIpv6 = canEnableGslbIpv6(false);
        mHttpDnsService.setEnableIpv6(enableIpv6);
        mHttpDnsService.setGslbEventMessager(new GslbEvent.GslbEventListener() {
            @Override
            public void onMessage(String content) {
                MLog.info(Tag, "HttpDnsService " + content);
            }
        });
    }

    /**
     * These are bit flags for the user IP stack: none is 0, IPv4 is 1, IPv6 is 2 and dual stack is
     * 1|2, which is 3.
     */
    public static final long E_IPSTACK_NONE = 0; // invalid
    public static final long E_IPSTACK_IPV4 = 1;
    public static final long E_IPSTACK_IPV6 = 1 << 1;
    public static final long E_IPSTACK_DUAL = 1 | (1 << 1);

    /**
     * 是否采用ipV6链接
     * @param configEnableGslbIpv6  配置文件开关
     * @return
     */
    public static boolean canEnableGslbIpv6(boolean configEnableGslbIpv6) {
        long ipStack = IMediaVideoSDK.instance().getMedia().liveGetUserIpStack();
        // Traced: ipStack 2 gives true whatever the switch. ipStack 3 gives true only when
        // configEnableGslbIpv6 is true. ipStack 1 or 0 always gives false.
        if ((configEnableGslbIpv6 && ipStack != E_IPSTACK_IPV4 && ipStack != E_IPSTACK_NONE) || ipStack == E_IPSTACK_IPV6) {
            return true;
        }
        return false;
    }


}
