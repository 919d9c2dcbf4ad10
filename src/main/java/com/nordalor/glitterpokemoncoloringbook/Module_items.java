/*
 * Grid of coloring pages for one pack. For pack position 0 it builds the names pack_a1.png to
 * pack_a54.png, lays them out two per row and has Glide load each one from the app's assets.
 * Tapping a page plays the tap sound when enabled, opens PaintActivity with that page's asset path
 * and, depending on the static tapCount, removes the banner and shows an interstitial. Banner ads
 * are loaded and shown on create and removed on back. Music and IronSource follow onPause and
 * onResume.
 */
package com.nordalor.glitterpokemoncoloringbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.ads.AdsHelper;

import com.bumptech.glide.Glide;

import app.ui.handlers.util.SpacingDecoration;
import app.ui.handlers.util.SoundSettings;

import com.nordalor.glitterpokemoncoloringbook.Ui.ButtonAnim;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;

public class Module_items extends AppCompatActivity {
    public ButtonAnim backButton = null;
    public RecyclerView drawingList = null;

    /**
     * Static, so its value is shared by all instances and kept after this screen closes, for as
     * long as the process lives.
     */
    public static int tapCount = 0;
    /**
     * Read from the "position" extra, or 0 when the extra is absent.
     */
    public int packPosition = 0;
    /**
     * Asset subfolder of the current pack. It is prefixed to each file name, giving paths such as
     * "pack_a/pack_a1.png".
     */
    public String packFolder = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modul_items);
        Intent intent = getIntent();
        packPosition = intent.getIntExtra("position", 0);
        AdsHelper.loadAds(this);
        AdsHelper.loadBanner(this);
        AdsHelper.showBanner(this);
        backButton = (ButtonAnim) findViewById(R.id.onback);
        drawingList = (RecyclerView) findViewById(R.id.choose_draw_recycle);

        // Only position 0 is handled; any other value leaves the list with no layout manager or
        // adapter, so no pages appear.
        if (packPosition == 0) {
            packFolder = "pack_a";
            ArrayList<String> packItems = new ArrayList<>();
            // Runs i = 1 to 54 inclusive, giving 54 names from "pack_a1.png" to "pack_a54.png".
            for (int i=1;i<=54;i++) {
                packItems.add("pack_a"+i+".png");
            }
            final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
            drawingList.setLayoutManager(layoutManager);
            // Spacing between cells is the _2sdp dimension converted to pixels.
            drawingList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen._2sdp)));
            ImageAdapter imageAdapter = new ImageAdapter(packItems);
            drawingList.setAdapter(imageAdapter);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                IronSource.destroyBanner(AdsHelper.banner);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        ApplicationController.stopMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        ApplicationController.startMusic();
    }

    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<String> images;

        public ImageAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            Glide.with(getApplicationContext()).load("file:///android_asset/"+packFolder+"/"+images.get(position)).into(imageViewHolder.imageView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_card2, parent, false);
            return new ImageViewHolder(view);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public final ImageView imageView;

            /**
             * The click listener is attached once per holder. Holders are reused for other rows,
             * so the tapped item is looked up at click time.
             */
            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.item_coloring);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(imageView.isClickable())
                        {
                            // The same press effect as MainActivity.animateClick, but scaled down
                            // to 80%.
                            final float scaleSmall = 0.8f;
                            final float scaleBig = 1.0f;
                            int duration = 50;
                            imageView.setScaleX(scaleSmall);
                            imageView.setScaleY(scaleSmall);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setScaleX(scaleBig);
                                    imageView.setScaleY(scaleBig);
                                }
                            }, duration);
                        }
                        if (SoundSettings.isSoundOn(getApplicationContext())) {
                            ApplicationController.playSound(R.raw.tap);
                        }
                        Intent intent = new Intent(getApplicationContext(), PaintActivity.class);
                        // getAdapterPosition() gives the position of the tapped item
                        intent.putExtra(null, packFolder+"/"+images.get(getAdapterPosition()));
                        startActivity(intent);
                        // A negative tapCount is raised by one with no ad. Otherwise tapCount is
                        // reset to 0, the banner is removed and the interstitial is shown; from
                        // the starting value 0, the first tap takes this branch.
                        if(tapCount<0)
                        {
                            tapCount++;
                        }
                        else
                        {
                            tapCount = 0;
                            IronSource.destroyBanner(AdsHelper.banner);
                            AdsHelper.showInterstitial();
                        }
                    }
                });
            }
        }
    }
}
