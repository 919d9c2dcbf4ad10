package com.ironsource.sdk.utils;

import android.util.Log;

/** Stand-in for the IronSource SDK's logger: writes to android.util.Log. */
public final class Logger {

    private Logger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
