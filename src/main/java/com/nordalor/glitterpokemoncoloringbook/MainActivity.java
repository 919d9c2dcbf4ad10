/*
 * Home screen of the coloring app. It sends the start, collection, more-apps, rate, privacy, share
 * and settings controls to one click handler, starts the GDPR consent check and ad loading, and
 * keeps music and the IronSource SDK in step with the activity lifecycle. In onClick, every branch
 * plays the tap sound when sound is enabled and then opens another screen, an external app or the
 * settings dialog. Only the branches that end in break fall through to the interstitial ad at the
 * end. On Android M and later, opening the coloring packs can first go through the storage
 * permission request, whose answer comes back in onRequestPermissionsResult.
 */
package com.nordalor.glitterpokemoncoloringbook;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import support.ads.AdsHelper;

import app.ui.handlers.ConsentUpdateListener;
import app.ui.handlers.DialogCancelTapListener;
import app.ui.handlers.DialogCloseTapListener;
import app.ui.handlers.MusicOffClickListener;
import app.ui.handlers.MusicOnClickListener;
import app.ui.handlers.SoundOffClickListener;
import app.ui.handlers.SoundOnClickListener;
import app.ui.handlers.util.SoundSettings;
import app.util.AppUtils;

import com.nordalor.glitterpokemoncoloringbook.Ui.ButtonAnim;
import com.google.ads.consent.ConsentInformation;
import com.ironsource.mediationsdk.IronSource;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened by the privacy text through a VIEW intent, guarded by hasActivityFor.
     */
    public static final String PRIVACY_POLICY_URL = "https://sites.google.com/view/sample_developer/privacy-policy";

    public CardView startColoringCard, myCollectionCard, moreAppsCard, rateUsCard;
    public Button shareAppButton;
    public TextView privacyPolicyText;
    /**
     * The four toggles and the dismiss button are looked up again from the newly inflated dialog
     * each time settings opens, so these fields point at the latest dialog's views.
     */
    public ButtonAnim settingButton,dismissButton,musicOnSetting,musicOffSetting,soundOnSetting,soundOffSetting;
    /**
     * Holds the settings dialog built most recently; each tap on the setting button builds and
     * shows a new one and overwrites this reference.
     */
    public AlertDialog settingsDialog;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_home);

        //Bind Views with appropriate id
        startColoringCard = (CardView) findViewById(R.id.start_coloring);
        myCollectionCard = (CardView) findViewById(R.id.my_collection);
        moreAppsCard = (CardView) findViewById(R.id.more_apps);
        rateUsCard = (CardView) findViewById(R.id.rate_us);
        privacyPolicyText = findViewById(R.id.privacy_policy);
        shareAppButton = findViewById(R.id.share_app);
        settingButton = (ButtonAnim) findViewById(R.id.setting);


        //set click listener on cards
        startColoringCard.setOnClickListener(this);
        myCollectionCard.setOnClickListener(this);
        moreAppsCard.setOnClickListener(this);
        rateUsCard.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        //GDPR consent
        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
        // Consent is requested for a single publisher ID, read from the AdMob_id string resource.
        String[] publisherIds = {getString(R.string.AdMob_id)};
        ConsentUpdateListener consentListener = new ConsentUpdateListener(MainActivity.this);

        // This check only logs; on a non-test device it prints the device ID in the form needed to
        // register it as a test device.
        if (consentInformation.isTestDevice()) {
            Log.i("ConsentInformation", "This request is sent from a test device.");
        } else {
            String deviceID = consentInformation.getDeviceId();
            Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceID + "\") to get test ads on this device.");
        }

        //Request consent info update
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), consentListener).execute();

        AdsHelper.loadAds(this);

    }

    @Override
    public void onClick(View v) {
        // Cases that end in break reach showInterstitial below, and cases that end in return skip
        // it. For example, on Android M or later with the permission already granted,
        // start_coloring opens Module_items, removes the banner and then shows the interstitial.
        switch (v.getId()) {
            case R.id.start_coloring:
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                animateClick(startColoringCard);
                // Below Android M the pack screen opens directly, and the return skips both the
                // banner removal and the interstitial.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent i = new Intent(getApplicationContext(), Module_items.class);
                    startActivity(i);
                    return;
                }
                else{
                    // Drawings are saved into the shared Pictures folder: without the storage
                    // permission it is asked for, and its answer (request code 1) opens the packs.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        return;
                    }
                    startActivity(new Intent(getApplicationContext(), Module_items.class));
                    // The banner is removed only after the next screen has been started.
                    IronSource.destroyBanner(AdsHelper.banner);
                }
                break;

            case R.id.my_collection:
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                animateClick(myCollectionCard);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent i = new Intent(getApplicationContext(), Gallery_itmes.class);
                    startActivity(i);
                    return;
                }
                else{
                    // The gallery needs no permission, so on M and later it always opens and then
                    // falls through to the interstitial.
                    startActivity(new Intent(getApplicationContext(), Gallery_itmes.class));
                    IronSource.destroyBanner(AdsHelper.banner);
                }
                break;

            case R.id.more_apps:
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                animateClick(moreAppsCard);
                // more apps
                Intent moap = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "sample_developer"));
                // Without an app that can handle the developer page, a toast is shown instead of
                // starting the intent.
                if (hasActivityFor(moap)) {
                    startActivity(moap);
                } else
                    Toast.makeText(getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
                return;

            case R.id.rate_us:
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                animateClick(rateUsCard);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
                }
                return;


            case R.id.privacy_policy:
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                Intent p = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
                if (hasActivityFor(p)) {
                    startActivity(p);
                } else
                    Toast.makeText(getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
                return;

            case R.id.share_app:
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                //share the app link
                Intent send = new Intent();
                send.setAction(Intent.ACTION_SEND);
                // The shared text is the app name followed by a store link built from this app's
                // package name.
                send.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " - Install from this link - https://play.google.com/store/apps/details?id=" + getPackageName());
                send.setType("text/plain");
                if (hasActivityFor(send)) {
                    startActivity(send);

                } else
                    Toast.makeText(getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
                return;

            case R.id.setting:
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                // Get the layout inflater
                LayoutInflater inflater = this.getLayoutInflater();

                // Inflated with a null parent because the dialog supplies its own container when
                // setView is used.
                final View soundDialog = inflater.inflate(R.layout.pop_sound, null);
                builder.setView(soundDialog)
                        .setCancelable(true);
                settingsDialog = builder.create();
                // The dialog is shown before its views are configured, so the isShowing check
                // below normally passes.
                settingsDialog.show();


                musicOnSetting = (ButtonAnim)(soundDialog.findViewById(R.id.music_on_setting));
                musicOffSetting = (ButtonAnim)(soundDialog.findViewById(R.id.music_off_setting));
                soundOnSetting = (ButtonAnim)(soundDialog.findViewById(R.id.sound_on_setting));
                soundOffSetting = (ButtonAnim)(soundDialog.findViewById(R.id.sound_off_setting));
                Button applyChanges = (Button)(soundDialog.findViewById(R.id.apply_change));

                if(settingsDialog.isShowing())
                {

                    // For each setting, only the button matching the stored state is made visible;
                    // the other keeps the visibility set in the layout.
                    if(SoundSettings.isSoundOn(getApplicationContext()))
                    {
                        try {
                            soundOnSetting.setVisibility(View.VISIBLE);
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try {

                            soundOffSetting.setVisibility(View.VISIBLE);
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        }

                    }

                    //checking about music
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // A missing "Music" key counts as on, so on first use music shows as on and is
                    // started.
                    boolean isMusicOn = sharedPreferences.getBoolean("Music", true);

                    if(isMusicOn)
                    {
                        try {
                            musicOnSetting.setVisibility(View.VISIBLE);
                            ApplicationController.startMusic();
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        }                        }
                    else
                    {
                        try {
                            musicOffSetting.setVisibility(View.VISIBLE);
                            ApplicationController.stopMusic();

                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        }                        }

                }

                dismissButton = (ButtonAnim)(soundDialog.findViewById(R.id.dismiss));

                // Each button is given the listener named for the opposite state, so a tap on the
                // music-on button is handled by MusicOffClickListener, and so on for the others.
                musicOnSetting.setOnClickListener(new MusicOffClickListener(this));

                musicOffSetting.setOnClickListener(new MusicOnClickListener(this));

                soundOnSetting.setOnClickListener(new SoundOffClickListener(this));

                soundOffSetting.setOnClickListener(new SoundOnClickListener(this));

                dismissButton.setOnClickListener(new DialogCancelTapListener(this));


                // Apply and dismiss use different listeners, DialogCloseTapListener and
                // DialogCancelTapListener.
                applyChanges.setOnClickListener(new DialogCloseTapListener(this));
                return;



            default:
                return;
        }
        AdsHelper.showInterstitial();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen here. After the
        // banner and music are stopped, what back does next is left to
        // SoundOffClickListener.handleBack.
        IronSource.destroyBanner(AdsHelper.banner);
        ApplicationController.stopMusic();
        SoundOffClickListener.handleBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current grant state of the first requested permission rather than
        // grantResults. Only request code 1 acts on a grant, by opening Module_items; a denial
        // shows the toast whatever the code.
        if (ContextCompat.checkSelfPermission(this, permissions[0])
                == PackageManager.PERMISSION_GRANTED)
        {
            switch (requestCode) {
                case 1:
                    Intent intent = new Intent(getApplicationContext(), Module_items.class);
                    startActivity(intent);
                    break;
            }
        } else {
            Toast.makeText(this, "Opps..Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }


    //These Cards has scale effect on click listener
    //It takes CardView view object
    public void animateClick(final CardView cardView) {
        // The card shrinks to 90% at once and returns to 100% after 50 ms; a card that is not
        // clickable is left untouched.
        final float scaleSmall = 0.9f;
        final float scaleBig = 1.0f;
        int duration = 50;
        if (cardView.isClickable()) {
            cardView.setScaleX(scaleSmall);
            cardView.setScaleY(scaleSmall);
            // A Handler built with no arguments posts to the current thread's looper, here the
            // main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cardView.setScaleX(scaleBig);
                    cardView.setScaleY(scaleBig);
                }
            }, duration);

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told about the pause, and music stops while the screen is not in front;
        // onResume reverses both.
        IronSource.onPause(this);
        ApplicationController.stopMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        ApplicationController.startMusic();
    }

    //Check whether an intent has app or not.
    public boolean hasActivityFor(Intent intentToSend) {
        // Returns true when at least one activity matches with MATCH_DEFAULT_ONLY, which is the
        // set an implicit startActivity can reach. The more-apps, privacy and share branches use
        // it; the rate branch catches ActivityNotFoundException instead.
        PackageManager packageManager = this.getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(
                intentToSend, PackageManager.MATCH_DEFAULT_ONLY);
        return resInfos.size() > 0;
    }


}
