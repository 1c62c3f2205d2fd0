/*
 * Holds the app context and debug flag in one eagerly built instance that other code reads through
 * getInstance. setAppContext must run before anything that reads the context, such as CommonPref
 * or the network receiver.
 */
package com.yy.mobile.config;

import android.content.Context;

/**
 * App-wide settings that the app gives at start-up.
 */
public class BasicConfig {
    private static final BasicConfig instance = new BasicConfig();
    private Context appContext;
    private boolean debuggable;

    public static BasicConfig getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }
}
