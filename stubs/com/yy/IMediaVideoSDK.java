// Stand-in for the media SDK, which no registry serves: reports this machine's IP stack.
package com.yy;

import java.net.InetAddress;
import java.net.Inet6Address;
import java.net.NetworkInterface;
import java.util.Collections;

public class IMediaVideoSDK {
    private static final IMediaVideoSDK sdk = new IMediaVideoSDK();
    private final Media media = new Media();

    public static IMediaVideoSDK instance() {
        return sdk;
    }

    public Media getMedia() {
        return media;
    }

    public static class Media {
        private volatile Long ipStack;

        /** For tests: a fixed stack, or null to read the machine's again. */
        public void setUserIpStack(Long stack) {
            ipStack = stack;
        }

        /** Bit flags: 1 IPv4, 2 IPv6, 3 both, 0 none. */
        public long liveGetUserIpStack() {
            if (ipStack != null) {
                return ipStack;
            }
            long stack = 0;
            try {
                for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                        if (!addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                            stack |= addr instanceof Inet6Address ? 2 : 1;
                        }
                    }
                }
            } catch (Exception e) {
                return 0;
            }
            return stack;
        }
    }
}
