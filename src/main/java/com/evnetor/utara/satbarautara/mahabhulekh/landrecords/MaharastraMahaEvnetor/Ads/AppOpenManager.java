/*
 * Loads an app-open ad and shows it whenever the whole process returns to the foreground. The
 * constructor registers for activity lifecycle callbacks, which keep track of the activity most
 * recently started or resumed, and for process lifecycle events, which arrive at onStart. onStart
 * either requests a load or shows the held ad on the current activity with AppOpenManagerCallback,
 * provided that ad is fresh, the splash screen has finished and no other full-screen ad is up. The
 * ad reference and its load time are shared with that callback, which clears the ad and reloads it
 * after dismissal.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import unnamed.AdShowingState;
import unnamed.AppConfig;
import unnamed.SplashDismissListener;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static, set by AppOpenManagerCallback while this manager's ad is on screen, and read in
     * onStart so the ad is not shown again over itself.
     */
    public static boolean isAppOpenShowing = false;
    /**
     * The code casts this to SplashDismissListener wherever it is used, so only that type may be
     * stored here.
     */
    public AppOpenDismissListener listener;
    public AppOpenAd appOpenAd = null;
    /**
     * Milliseconds since the epoch at which appOpenAd arrived; isAdAvailable measures the ad's age
     * from this value.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // A fresh ad that is already held means no new request is made.
        if (isAdAvailable()) return;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // When a load fails, the splash listener, if one is attached, gets onDismiss, so
                // the splash flow can continue without an ad.
                appOpenAd = null;
                AdShowingState.isShowing = false;
                if (listener != null) {
                    ((SplashDismissListener) listener).onDismiss();
                }
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                AdShowingState.isShowing = false;
                appOpenAd = ad;
                loadTime = new Date().getTime();
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // The unit id comes from the AppConfig key open_ad, and portrait orientation is requested.
        AppOpenAd.load(application, AppConfig.getString("open_ad", ""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Example: for an ad loaded at t=0 the check is true at t=14,399,999 ms and false at
     * t=14,400,000 ms.
     */
    public boolean isAdAvailable() {
        // an ad loaded more than four hours ago counts as expired
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, even one that was not the current activity.
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,@NonNull Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    public interface AppOpenDismissListener {
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {
        // An empty open_ad id turns the whole feature off.
        if (AppConfig.getString("open_ad", "").equals("")) return;
        // A load is requested if this ad is already showing, is stale or absent, or the splash
        // screen has not finished. loadAd itself returns early when a fresh ad is already held.
        if (isAppOpenShowing || !isAdAvailable() || !Splash_Screen.finished) {
            loadAd();
        } else if (!AdShowingState.isShowing) {
            AppOpenManagerCallback appOpenManagerCallback = new AppOpenManagerCallback(this);
            appOpenAd.setFullScreenContentCallback(appOpenManagerCallback);
            appOpenAd.show(currentActivity);
        }
    }
}
