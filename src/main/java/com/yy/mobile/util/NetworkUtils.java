/*
 * Fans each connectivity broadcast out to many listeners. The first addListenerList call creates a
 * single receiver and registers it on the app context. Later calls only add to the shared list,
 * which the receiver walks on every change.
 */
package com.yy.mobile.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.yy.mobile.config.BasicConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtils {
    /**
     * Copy-on-write, so the receiver can iterate while another thread adds. A listener added
     * during a dispatch is first called on the next broadcast.
     */
    private static final List<NetworkUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private static BroadcastReceiver receiver;

    public interface NetworkUpdateListener {
        void networkUpdate();
    }

    /**
     * The first listener registers the one receiver of network changes on the app context.
     */
    public static synchronized void addListenerList(NetworkUpdateListener listener) {
        listeners.add(listener);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    for (NetworkUpdateListener l : listeners) {
                        l.networkUpdate();
                    }
                }
            };
            // BasicConfig's app context must be set first, or this call fails on null.
            BasicConfig.getInstance().getAppContext()
                    .registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
