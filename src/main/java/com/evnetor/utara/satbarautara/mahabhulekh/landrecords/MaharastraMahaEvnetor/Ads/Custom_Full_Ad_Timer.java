/*
 * Keeps one interstitial loaded for the FirstActivity ad timer. The constructor registers with the
 * process lifecycle, whose ON_START handler does nothing, and starts the first load. A successful
 * load stores the ad and attaches CustomTimerAdCallback, which reloads after dismissal. A failed
 * load clears the ad and reposts the listening activity's runnable, so its timer keeps running.
 * The listener is cast to FirstActivityDismissListener wherever it is read.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.FirstActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AdShowingState;
import unnamed.AppConfig;
import unnamed.FirstActivityDismissListener;

public class Custom_Full_Ad_Timer implements LifecycleObserver {

    public final MyApplication application;
    /**
     * Null until the activity side attaches a listener; the code reaches that activity only
     * through FirstActivityDismissListener.
     */
    public TimerListener listener;
    /**
     * Holds the ready ad: it is set in onAdLoaded and cleared on a failed load or when
     * CustomTimerAdCallback sees the ad shown.
     */
    public InterstitialAd interstitialAd;

    public Custom_Full_Ad_Timer(MyApplication myApplication) {
        this.application = myApplication;
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd(myApplication);
    }

    public void loadAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id comes from the AppConfig key google_app_full.
        InterstitialAd.load(context, AppConfig.getString("google_app_full", ""), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdShowingState.isShowing = false;
                interstitialAd = null;
                if (listener != null) {
                    // restart the activity's ad timer
                    FirstActivity activity = ((FirstActivityDismissListener) listener).activity;
                    activity.handler.postDelayed(activity.runnable, activity.delayMillis);
                }
                AdShowingState.isShowing = false;

            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Custom_Full_Ad_Timer.this is needed because the parameter shadows the field of
                // the same name.
                Custom_Full_Ad_Timer.this.interstitialAd = interstitialAd;
                AdShowingState.isShowing = false;
                // The callback is attached at load time, so every ad stored here reports its show,
                // dismissal or failure.
                Custom_Full_Ad_Timer.this.interstitialAd.setFullScreenContentCallback(new CustomTimerAdCallback(Custom_Full_Ad_Timer.this));
            }
        });
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {

    }

    public interface TimerListener {
    }

}
