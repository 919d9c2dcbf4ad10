/*
 * Reacts to the result of a consent info update from the Google consent library. A personalized
 * status is stored again and the banner is loaded and shown. An unknown status in a region where
 * the library asks for consent opens a non-cancellable consent dialog, and its yes button and
 * consent text get their own listeners; in any other region the banner is loaded and shown at
 * once. Any other status is ignored.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import support.ads.AdsHelper;

import com.nordalor.glitterpokemoncoloringbook.MainActivity;
import com.nordalor.glitterpokemoncoloringbook.R;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

// Consent info update listener
public class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final MainActivity activity;

    public ConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed update is ignored, so no banner is loaded and no dialog opens on this path.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        switch (status) {
            case PERSONALIZED:
                // Stores PERSONALIZED with the source "programmatic", then runs the same two AdsHelper
                // calls as the accept button.
                ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
                AdsHelper.loadBanner(activity);
                AdsHelper.showBanner(activity);
                break;
            case UNKNOWN:
                // Only when this check holds is the dialog shown; otherwise the status is left
                // unrecorded and the AdsHelper calls run directly.
                if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
                    View view = activity.getLayoutInflater().inflate(R.layout.consent_gdpr, null);
                    // setCancelable(false) stops back and outside taps from closing the dialog, so
                    // it is closed by a handler such as ConsentAcceptListener, which cancels
                    // settingsDialog.
                    builder.setView(view).setCancelable(false);
                    (activity.settingsDialog = builder.create()).show();
                    ((Button) view.findViewById(R.id.button_yes)).setOnClickListener(new ConsentAcceptListener(activity));
                    ((TextView) view.findViewById(R.id.consent)).setOnClickListener(new ConsentTextClickListener(activity));
                } else {
                    AdsHelper.loadBanner(activity);
                    AdsHelper.showBanner(activity);
                }
                break;
        }
    }
}
