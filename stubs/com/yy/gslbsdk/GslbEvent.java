// Stand-in for the GSLB HTTP DNS SDK, which no registry serves: its event callback.
package com.yy.gslbsdk;

public class GslbEvent {
    public interface GslbEventListener {
        void onMessage(String content);
    }
}
