package com.yy.mobile.util.log;

import android.util.Log;

public class MLog {
    /**
     * The message is formatted only when args are given, so a plain message may hold a '%'.
     */
    public static void info(String tag, String format, Object... args) {
        // An explicit null varargs array throws at args.length.
        Log.i(tag, args.length > 0 ? String.format(format, args) : format);
    }
}
