/*
 * Checks three things about GslbDns: its IPv6 rule over every IP stack value, its enable switch,
 * and that two threads racing on first use of inst() both get a usable instance while the GSLB
 * service is still being created.
 */
package com.yy.mobile.http.dns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yy.IMediaVideoSDK;
import com.yy.gslbsdk.HttpDnsService;
import com.yy.mobile.config.BasicConfig;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GslbDnsTest {
    @After
    public void tearDown() {
        IMediaVideoSDK.instance().getMedia().setUserIpStack(null);
    }

    @Test
    public void ipv6FollowsStackAndSwitch() {
        // Stacks 0 to 3 are each tried with the switch off and on. IPv6 comes only from stack 2,
        // or from stack 3 with the switch on, so stack 3 gives false, then true.
        boolean[] off = new boolean[4];
        boolean[] on = new boolean[4];
        for (int stack = 0; stack < 4; stack++) {
            IMediaVideoSDK.instance().getMedia().setUserIpStack((long) stack);
            off[stack] = GslbDns.canEnableGslbIpv6(false);
            on[stack] = GslbDns.canEnableGslbIpv6(true);
        }
        assertArrayEquals(new boolean[] {false, false, true, false}, off);
        assertArrayEquals(new boolean[] {false, false, true, true}, on);
    }

    @Test
    public void setEnableIpv6IsSeen() {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        GslbDns.inst().setEnableIpv6(true);
        assertTrue(GslbDns.inst().isEnableIpv6());
        GslbDns.inst().setEnableIpv6(false);
        assertFalse(GslbDns.inst().isEnableIpv6());
    }

    @Test
    public void firstUseFromTwoThreadsWaitsForTheService() throws Exception {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        // The first call builds the instance; clearing mInstance by reflection makes the next
        // inst() build it anew.
        GslbDns.inst();
        Field instance = GslbDns.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Throwable[] failure = new Throwable[1];
        Thread first = new Thread(GslbDns::inst);
        Thread second = new Thread(() -> {
            try {
                GslbDns.inst().getIps("localhost");
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        synchronized (HttpDnsService.class) { // keeps the first thread inside the service's creation
            first.start();
            // Waits until the first thread is blocked on the class lock held here, so it is stuck
            // partway through creation.
            while (first.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
            second.start();
            // Gives the second thread up to 300 ms while creation is blocked; any throwable from
            // its getIps is kept in failure.
            second.join(300);
        }
        // Joining makes the other thread's write to failure visible here.
        first.join();
        second.join();
        assertNull(failure[0]);
    }
}
