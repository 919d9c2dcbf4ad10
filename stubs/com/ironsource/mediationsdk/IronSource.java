package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the IronSource ad SDK, which is not rebuilt here: no network and no ads. It keeps
 * only whether an interstitial is ready, and places and removes the (empty) banner view.
 */
public final class IronSource {

    private static boolean initialized;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void loadInterstitial() {
        interstitialReady = initialized;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** An interstitial is used up by showing it. */
    public static void showInterstitial() {
        interstitialReady = false;
    }

    public static IronSourceBannerLayout createBanner(Activity activity) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    /** Takes the banner off the screen; a banner never created is ignored. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
