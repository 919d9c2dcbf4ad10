/*
 * Shows one saved drawing, whose path arrives in the "path_location" extra, and lets the user
 * share it or go back to the home screen. Sharing sends the path as an image stream through a
 * chooser, and only when some app can receive it. Ads are initialised on create, and both buttons
 * play the tap sound when enabled.
 */
package com.nordalor.glitterpokemoncoloringbook;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import support.ads.AdsHelper;

import app.ui.handlers.util.SoundSettings;

public class Saved_items extends AppCompatActivity  {
    public ImageView boxImage;
    public ImageView backImage;
    public String imagePath;

    public RelativeLayout shareLayout;
    public static final int DEFAULT_INDEX = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_work);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        boxImage = (ImageView) findViewById(R.id.box_image);
        shareLayout = (RelativeLayout) findViewById(R.id.share_drawing);
        backImage = (ImageView) findViewById(R.id.imageBack);

        imagePath = getIntent().getStringExtra("path_location");

        // A null or empty path leaves the image view as the layout set it.
        if (!TextUtils.isEmpty(imagePath)) {
            boxImage.setImageURI(Uri.parse(imagePath));
        }


        //Load ads
        AdsHelper.initAds(getApplicationContext());


        //Share Image function to share our image  by hitting share button
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                // Without a path there is nothing to share, as there is nothing to show.
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }

                //convert path to Uri
                Uri imageUri = Uri.parse(imagePath);
                //Create sendIntent
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                sendIntent.setType("image/*");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                boolean isIntentSafe = getPackageManager().queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
                if (isIntentSafe)
                    startActivity(Intent.createChooser(sendIntent, "Share Image Using : "));
                else
                    Toast.makeText(Saved_items.this, "There is no app available for sharing !", Toast.LENGTH_SHORT).show();

            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                // Starts a new home screen and finishes this one, instead of returning to whatever
                // screen opened it.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }


}
