/*
 * Checks OkHttpDns's two lookup paths by the log line each leaves. A host name goes through GSLB,
 * an IP literal goes through the system resolver, and an unknown name throws.
 */
package com.yy.mobile.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.dns.GslbDns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OkHttpDnsTest {
    @Before
    public void setUp() {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        // With IPv6 off, the GSLB service keeps only IPv4 addresses, so localhost's first address
        // is 127.0.0.1.
        GslbDns.inst().setEnableIpv6(false);
    }

    private String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OkHttpDns");
        // The newest entry is last; if the tag has no log at all, this throws
        // IndexOutOfBoundsException.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void hostNameComesFromGslbAndIpLiteralFromSystem() throws Exception {
        List<InetAddress> byName = OkHttpDns.getInstance().lookup("localhost");
        assertEquals("127.0.0.1", byName.get(0).getHostAddress());
        assertEquals("get info from gslb = " + byName, lastLog());

        List<InetAddress> byIp = OkHttpDns.getInstance().lookup("127.0.0.1");
        assertEquals("127.0.0.1", byIp.get(0).getHostAddress());
        assertEquals("get info from SYSTEM dns = " + byIp, lastLog());
    }

    @Test
    public void unknownHostThrows() {
        // Names under .invalid are reserved and never resolve.
        assertThrows(UnknownHostException.class, () -> OkHttpDns.getInstance().lookup("no-such-host.invalid"));
    }
}
