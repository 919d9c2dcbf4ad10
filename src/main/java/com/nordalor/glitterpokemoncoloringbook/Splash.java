/*
 * Splash screen: the logo plays the bounce animation with an elastic interpolator, a
 * SplashTimerThread is started with this activity, and the progress bar gets a white border and an
 * amber fill.
 */
package com.nordalor.glitterpokemoncoloringbook;

import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.SplashTimerThread;
import app.ui.handlers.util.ElasticInterpolator;

import com.nordalor.glitterpokemoncoloringbook.Ui.ProgressBarr;

public class Splash extends AppCompatActivity
{
    public ImageView splashImage ;
    public boolean firstRun = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        splashImage =findViewById(R.id.splash_img);
        ProgressBarr progressBarr = findViewById(R.id.progresbar);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        ElasticInterpolator bounceInterpolator = new ElasticInterpolator(0.2,40);
        myAnim.setInterpolator(bounceInterpolator);
        splashImage.startAnimation(myAnim);
        // The thread is given this activity; what follows the splash is decided inside
        // SplashTimerThread.
        SplashTimerThread timerThread = new SplashTimerThread(this);
        timerThread.start();

        progressBarr.setBorderColor(Color.parseColor("#ffffff"));
        progressBarr.setProgressColor(Color.parseColor("#FFD09602"));
        // Maximum and current progress are both 4*1000 = 4000, so the bar is drawn full from the
        // start.
        progressBarr.setMaxProgress(4*1000);
        progressBarr.setCurProgress(4*1000);

    }
}
