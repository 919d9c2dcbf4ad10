/*
 * Drives MainActivity, the home screen, through Robolectric: the consent dialog on first start,
 * the banner once consent is known, the start-coloring flow with its storage permission, links
 * that open only when some app takes them, the music and sound settings, and what leaving or
 * pausing the screen does to music, banner and sound. Each test starts the activity itself with
 * start(), after AppCase has reset the shared statics.
 */
package com.nordalor.glitterpokemoncoloringbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import support.ads.AdsHelper;

public class HomeTest extends AppCase {

    ActivityController<MainActivity> controller;

    /**
     * setup() runs create, start and resume; idling the main looper then runs whatever those steps
     * posted.
     */
    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Uses the same default of true the app uses for "Music" and "sound", so an unset key counts
     * as on.
     */
    boolean prefOn(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, true);
    }

    @Test
    public void firstStartAsksConsentAndYesStoresPersonalized() {
        MainActivity home = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No consent is stored yet, so the dialog is up and no banner has been made.
        assertNull(AdsHelper.banner);

        Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.PRIVACY_POLICY_URL));
        // Without a registered app the consent text would open nothing.
        addAppFor(privacy);
        dialog.findViewById(R.id.consent).performClick();
        assertEquals(MainActivity.PRIVACY_POLICY_URL, nextStarted().getDataString());

        // Yes closes the dialog and stores personalized consent, and the banner is then found on
        // the content view.
        dialog.findViewById(R.id.button_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(home).getConsentStatus());
        assertSame(home.findViewById(android.R.id.content), AdsHelper.banner.getParent());
    }

    @Test
    public void laterStartWithConsentShowsNoDialogAndLoadsBanner() {
        // Stored consent skips the dialog and the banner goes straight in.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        MainActivity home = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertSame(home.findViewById(android.R.id.content), AdsHelper.banner.getParent());
    }

    @Test
    public void startColoringOpensPacksWithInterstitialOrAsksPermission() {
        MainActivity home = start();
        home.startColoringCard.performClick();
        // Without WRITE_EXTERNAL_STORAGE the click asks for it with request code 1; Robolectric
        // records the request as a started activity with the permission-request action.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An interstitial is ready before the second click and gone after it, which shows the
        // click displayed it.
        assertTrue(IronSource.isInterstitialReady());
        home.startColoringCard.performClick();
        // The click also plays the tap sound, and the card is expected at 0.9, the scale
        // ButtonAnim sets while pressed.
        assertTrue(ApplicationController.soundPlayer.isPlaying());
        assertEquals(0.9f, home.startColoringCard.getScaleX(), 0f);
        assertEquals(Module_items.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(IronSource.isInterstitialReady());
    }

    @Test
    public void permissionAnswerOpensPacksOrShowsRefusal() {
        MainActivity home = start();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Code 1 with a denial shows a toast and starts nothing; with the permission granted, the
        // same answer opens Module_items.
        home.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Opps..Permission Denied", lastToast());
        assertNull(nextStarted());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        home.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Module_items.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myCollectionOpensGallery() {
        MainActivity home = start();
        home.myCollectionCard.performClick();
        assertEquals(Gallery_itmes.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void moreAppsPrivacyAndShareOpenOnlyWhenAnAppTakesThem() {
        MainActivity home = start();
        home.moreAppsCard.performClick();
        // With no app registered each link shows a toast instead of starting anything; the privacy
        // link's text differs from the other two.
        assertEquals("There is no app available", lastToast());
        home.privacyPolicyText.performClick();
        assertEquals("There is no app available for this task", lastToast());
        home.shareAppButton.performClick();
        assertEquals("There is no app available", lastToast());
        assertNull(nextStarted());

        // One app for each of the three intents; these must match what the clicks build, or the
        // click falls back to the toast.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        addAppFor(share);
        addAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.PRIVACY_POLICY_URL)));
        addAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample_developer")));
        home.moreAppsCard.performClick();
        assertEquals("play.google.com", nextStarted().getData().getHost());
        home.privacyPolicyText.performClick();
        assertEquals(MainActivity.PRIVACY_POLICY_URL, nextStarted().getDataString());
        home.shareAppButton.performClick();
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
    }

    @Test
    public void rateUsOpensStoreElseWebPage() {
        MainActivity home = start();
        // From here an intent that no app takes makes startActivity throw, so each click must pick
        // an intent with a registered app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        addAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        home.rateUsCard.performClick();
        // With only the web page resolvable, rate us opens it; once the market link also resolves,
        // that one is chosen.
        assertEquals(web, nextStarted().getDataString());

        addAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName())));
        home.rateUsCard.performClick();
        assertEquals("market", nextStarted().getScheme());
    }

    @Test
    public void settingsShowStoredStateAndToggleMusicAndSound() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        // Stored before start, so the dialog must show the saved state: sound off, music on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("sound", false).apply();
        MainActivity home = start();
        home.settingButton.performClick();
        assertEquals(View.VISIBLE, home.soundOffSetting.getVisibility());
        assertEquals(View.GONE, home.musicOffSetting.getVisibility());
        assertTrue(ApplicationController.musicPlayer.isPlaying());

        // Tapping musicOnSetting switches music off and pauses the player; musicOffSetting
        // switches it back on and plays again.
        home.musicOnSetting.performClick();
        assertFalse(prefOn("Music"));
        assertFalse(ApplicationController.musicPlayer.isPlaying());
        home.musicOffSetting.performClick();
        assertTrue(prefOn("Music"));
        assertTrue(ApplicationController.musicPlayer.isPlaying());

        // For sound, soundOffSetting turns it on and soundOnSetting turns it off again.
        home.soundOffSetting.performClick();
        assertTrue(prefOn("sound"));
        home.soundOnSetting.performClick();
        assertFalse(prefOn("sound"));
        assertEquals(View.VISIBLE, home.soundOffSetting.getVisibility());
        // The last tap plays, then the player is stopped.
        assertFalse(ApplicationController.soundPlayer.isPlaying());

        AlertDialog dialog = home.settingsDialog;
        // Applying closes the dialog; reopening shows the same state, and dismiss closes it too.
        dialog.findViewById(R.id.apply_change).performClick();
        assertFalse(dialog.isShowing());
        home.settingButton.performClick();
        assertEquals(View.VISIBLE, home.soundOffSetting.getVisibility());
        home.dismissButton.performClick();
        assertFalse(home.settingsDialog.isShowing());
    }

    @Test
    public void backDestroysBannerAndStopsMusicAndTap() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        MainActivity home = start();
        ApplicationController.playSound(R.raw.tap);
        // Back leaves the activity running while removing the banner from its parent and halting
        // both music and the tap.
        home.onBackPressed();
        assertNull(AdsHelper.banner.getParent());
        assertFalse(ApplicationController.musicPlayer.isPlaying());
        assertFalse(ApplicationController.soundPlayer.isPlaying());
        assertFalse(home.isFinishing());
    }

    @Test
    public void pauseAndResumeFollowMusicSetting() {
        start();
        assertTrue(ApplicationController.musicPlayer.isPlaying());
        // Music pauses with the screen and resumes with it, unless "Music" was switched off in
        // between.
        controller.pause();
        assertFalse(ApplicationController.musicPlayer.isPlaying());
        controller.resume();
        assertTrue(ApplicationController.musicPlayer.isPlaying());

        controller.pause();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Music", false).apply();
        controller.resume();
        assertFalse(ApplicationController.musicPlayer.isPlaying());
    }

    @Test
    public void finishedSoundReleasesItsPlayer() {
        start();
        ApplicationController.playSound(R.raw.tap);
        assertNotNull(ApplicationController.soundPlayer);
        // AppCase gives every media file a length of 100 ms, so after 200 ms of main-looper time
        // the tap has completed and its completion listener has cleared soundPlayer.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(ApplicationController.soundPlayer);
    }
}
