// Stand-in for the GSLB HTTP DNS SDK, which no registry serves: it resolves through the system
// resolver, as a task on the executor it was given.
package com.yy.gslbsdk;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class HttpDnsService {
    public static final int DATA_SOURCE_SYSTEM = 1;
    public static final int ERROR_UNKNOWN_HOST = 1;
    private static HttpDnsService service;
    private final Executor executor;
    private volatile boolean enableIpv6;
    private volatile boolean logEnabled;
    private volatile GslbEvent.GslbEventListener listener;

    private HttpDnsService(Executor executor) {
        this.executor = executor;
    }

    public static synchronized HttpDnsService getService(Context context, String accountId, Executor executor, String extra) {
        if (service == null) {
            service = new HttpDnsService(executor);
        }
        return service;
    }

    public DnsResultInfo getIpsByHost(String host) {
        FutureTask<DnsResultInfo> task = new FutureTask<>(() -> resolve(host));
        executor.execute(task);
        try {
            return task.get();
        } catch (Exception e) {
            return null;
        }
    }

    private DnsResultInfo resolve(String host) {
        DnsResultInfo info = new DnsResultInfo();
        info.mDataSource = DATA_SOURCE_SYSTEM;
        try {
            List<String> ips = new ArrayList<>();
            for (InetAddress addr : InetAddress.getAllByName(host)) {
                if (addr instanceof Inet4Address || enableIpv6) {
                    ips.add(addr.getHostAddress());
                }
            }
            info.mIps = ips.toArray(new String[0]);
        } catch (Exception e) {
            info.mErrorCode = ERROR_UNKNOWN_HOST;
        }
        GslbEvent.GslbEventListener l = listener;
        if (l != null && logEnabled) {
            l.onMessage("lookup " + host + " ips=" + String.join(",", info.mIps) + " error=" + info.mErrorCode);
        }
        return info;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setEnableIpv6(boolean enable) {
        enableIpv6 = enable;
    }

    public void setGslbEventMessager(GslbEvent.GslbEventListener listener) {
        this.listener = listener;
    }
}
