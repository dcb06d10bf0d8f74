/*
 * Home screen: each tool control opens its screen only after Admob_Full_AD_New's showAd reports
 * completion. The shared loader Splash_Screen.admobNativeLoader fills adContainer, and this screen
 * installs its own listener on it; handleAdOpened repeats that load. A main-thread handler posts
 * runnable after delayMillis, which either shows the interstitial held by
 * MyApplication.fullAdTimer or asks the timer to load one. The dismiss listener set on that timer
 * is cleared in onDestroy, along with any pending post. Pressing back opens RecomendedAppsDialog
 * instead of leaving, and onCreate ends by starting a push-token fetch.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Utils.MyApplication;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages.StateViseList_Activity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecomendedAppsDialog;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecommandedAppsActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.fuelprice.FuelPriceActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.news.News_Pager_Activity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;

import unnamed.AdShowingState;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CalculatorLauncher;
import unnamed.FirstActivityAdListener;
import unnamed.FirstActivityDismissListener;

/**
 * Home screen: one control per tool, each opened through the forward ad gate. It also runs the
 * timed interstitial every "minute" minutes and registers the push token.
 */
public class FirstActivity extends BaseActivity {
    public View adLoadingView;
    public LinearLayout adContainer;
    /**
     * Bound to the main looper, so runnable's show and load calls run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreate from minute. A stored 3 gives 180000 ms, while 0 or a negative value is
     * raised to 1, giving 60000 ms.
     */
    public long delayMillis;
    /**
     * Shows nothing while AdShowingState reports another full-screen ad, or when the timer holds
     * no ad. In either case it asks fullAdTimer to load one instead.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            InterstitialAd interstitialAd = MyApplication.fullAdTimer.interstitialAd;
            if (interstitialAd != null && !AdShowingState.isShowing) {
                interstitialAd.show(FirstActivity.this);
            } else {
                MyApplication.fullAdTimer.loadAd(FirstActivity.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        openOnClick(R.id.home_land, new Intent(this, LandActivity.class));
        openOnClick(R.id.home_states, new Intent(this, State_Activity.class));
        openOnClick(R.id.home_village_maps, new Intent(this, StateViseList_Activity.class));
        openOnClick(R.id.home_dictionary, new Intent(this, Dictionary_Activity.class));
        // The calculator is the one control not routed through openOnClick, so it opens without
        // the ad gate; CalculatorLauncher handles its click.
        findViewById(R.id.home_calculator).setOnClickListener(new CalculatorLauncher(this));
        openOnClick(R.id.home_fuel_price, new Intent(this, FuelPriceActivity.class));
        openOnClick(R.id.home_news, new Intent(this, News_Pager_Activity.class).putExtra("pos", "0"));
        openOnClick(R.id.home_more_apps, new Intent(this, RecommandedAppsActivity.class));

        adLoadingView = findViewById(R.id.home_ad_loading);
        adContainer = findViewById(R.id.hscrollContainer2);
        // The listener field is read only when a load callback fires, after onCreate has returned.
        // The listener set on the next line therefore still receives this load's events.
        Splash_Screen.admobNativeLoader.loadAd(this, adContainer, "11");
        Splash_Screen.admobNativeLoader.listener = new FirstActivityAdListener(this);

        // "minute" comes from the ad configuration; at least one minute between timed ads.
        delayMillis = Math.max(1, AppConfig.getInt("minute", 1)) * 60000L;
        // Replaces any dismiss listener another screen left on the shared timer; onDestroy clears
        // it again.
        MyApplication.fullAdTimer.listener = new FirstActivityDismissListener(this);
        handler.postDelayed(runnable, delayMillis);

        // Runs last; the token arrives later through TokenSuccessListener.
        new TokenFetcher(this).fetch();
    }

    /**
     * Each Intent is built once in onCreate and reused on every click. A click asks
     * Admob_Full_AD_New to run its full-screen ad and starts the intent only in onComplete, so
     * navigation waits until the ad flow ends.
     */
    public final void openOnClick(int id, final Intent intent) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Admob_Full_AD_New.getInstance().showAd(FirstActivity.this, new Admob_Full_AD_New.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Starts a fresh load into the same container and reinstalls this screen's listener on the
     * shared loader, which another screen may have replaced.
     */
    public static void handleAdOpened(FirstActivity activity) {
        Splash_Screen.admobNativeLoader.loadAd(activity, activity.adContainer, "11");
        Splash_Screen.admobNativeLoader.listener = new FirstActivityAdListener(activity);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes this screen; it only opens the
        // recommended-apps screen on top.
        startActivity(new Intent(this, RecomendedAppsDialog.class));
    }

    @Override
    public void onDestroy() {
        // Drops a timed show that is still pending, so runnable cannot call show for a destroyed
        // screen. Clearing the shared timer's listener drops its reference to this screen.
        handler.removeCallbacks(runnable);
        MyApplication.fullAdTimer.listener = null;
        super.onDestroy();
    }

    /**
     * Gets the push token and hands it to TokenSuccessListener, which registers it.
     */
    public static class TokenFetcher {
        /**
         * Kept so TokenSuccessListener, which receives this fetcher, can reach the screen.
         */
        public final FirstActivity activity;

        public TokenFetcher(FirstActivity activity) {
            this.activity = activity;
        }

        /**
         * Asynchronous. Only success is listened for, so a failed fetch registers nothing.
         */
        public void fetch() {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener(this));
        }
    }
}
