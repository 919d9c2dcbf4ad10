package com.ironsource.mediationsdk.logger;

import android.util.Log;

/** Stand-in for the IronSource SDK's logger: writes to android.util.Log under its tag. */
public final class IronLog {

    public final String tag;

    public IronLog(String tag) {
        this.tag = tag;
    }

    public void verbose(String message) {
        Log.v(tag, message);
    }
}
