package support.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * Ads for every screen: an interstitial between screens and a banner at the bottom.
 */
public class AdsHelper {

    /**
     * The latest banner made by loadBanner; screens destroy it when they leave.
     */
    public static IronSourceBannerLayout banner;

    public static void loadAds(Activity activity) {
        initAds(activity);
    }

    /**
     * Starts the ads and loads an interstitial for showInterstitial.
     */
    public static void initAds(Context context) {
        IronSource.init(context);
        IronSource.loadInterstitial();
    }

    public static void loadBanner(Activity activity) {
        banner = IronSource.createBanner(activity);
    }

    /**
     * Puts the banner made by loadBanner at the bottom of the activity's screen and loads it.
     */
    public static void showBanner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        IronSource.loadBanner(banner);
    }

    /**
     * Shows the interstitial when one has loaded; otherwise nothing happens.
     */
    public static void showInterstitial() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }
}
