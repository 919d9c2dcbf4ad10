package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

/**
 * Stand-in for the consent SDK, which is not rebuilt here: it never reaches the network. The
 * status given to setConsentStatus() is kept in the app's preferences, so it lasts across starts.
 */
public class ConsentInformation {

    private static final String STATUS_KEY = "consent_status";

    private final Context context;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Whether this is a test device: none is registered. */
    public boolean isTestDevice() {
        return false;
    }

    /** This device's id. */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Whether the request comes from the EEA or from an unknown place. No server tells the
     * location here, so it is always unknown.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Stores the status; the source is not kept. */
    public void setConsentStatus(ConsentStatus status, String source) {
        preferences.edit().putString(STATUS_KEY, status.name()).apply();
    }

    /** The stored status, UNKNOWN when none is stored. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    /** Reports the stored status to the listener on the main thread, as an update would. */
    public static class ConsentInfoUpdateTask {

        private final ConsentInformation information;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        public void execute(Void... params) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsentInfoUpdated(information.getConsentStatus());
                }
            });
        }
    }
}
