package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.MainActivity;

// Consent text listener: opens the privacy page
public class ConsentTextClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConsentTextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The page opens only when an app can take it, as the home screen's privacy link does.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.PRIVACY_POLICY_URL));
        if (activity.hasActivityFor(intent)) {
            activity.startActivity(intent);
        }
    }
}
