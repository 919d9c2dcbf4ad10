/*
 * Handles the consent accept button: it closes the settings dialog, records personalized consent
 * with the source "programmatic", then loads and shows the banner through AdsHelper.
 */
package app.ui.handlers;

import android.view.View;

import support.ads.AdsHelper;

import com.nordalor.glitterpokemoncoloringbook.MainActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

// Consent accept button listener
public class ConsentAcceptListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConsentAcceptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.settingsDialog.cancel();
        // Status is stored before the banner calls, so they run with consent already recorded.
        ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        AdsHelper.loadBanner(activity);
        AdsHelper.showBanner(activity);
    }
}
