/*
 * Reacts to the app-open ad shown by AppOpenManager. It clears the manager's spent ad, keeps both
 * static showing flags in step and, after dismissal, starts the next load. When a splash listener
 * is attached, dismissal ends the splash screen and opens Privacypolicy_Action, while a failed
 * show calls the listener's onDismiss.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import android.content.Intent;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Privacypolicy_Action;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdShowingState;
import unnamed.SplashDismissListener;

public class AppOpenManagerCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenManagerCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }
    @Override
    public void onAdDismissedFullScreenContent() {

        manager.appOpenAd = null;
        AppOpenManager.isAppOpenShowing = false;
        // loadAd runs after appOpenAd has been nulled, so its freshness check cannot skip the
        // reload.
        manager.loadAd();
        AdShowingState.isShowing = false;
        if (manager.listener != null) {
            // leave the splash screen and continue to the privacy policy screen
            SplashDismissListener splashListener = (SplashDismissListener) manager.listener;
            Splash_Screen splashScreen = splashListener.splashScreen;
            // The listener is detached before navigating, so a later dismissal or failure does not
            // repeat this navigation.
            splashScreen.appOpenManager.listener = null;
            // Once finished is true, AppOpenManager.onStart may show ads; cancelling the splash
            // timer follows, and then the next screen is started.
            Splash_Screen.finished = true;
            splashScreen.timer.cancel();
            Intent intent = new Intent(splashListener.splashScreen, Privacypolicy_Action.class);
            splashListener.splashScreen.startActivity(intent);
        }

    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        AdShowingState.isShowing = false;
        if (manager.listener != null) {
            ((SplashDismissListener) manager.listener).onDismiss();
        }
    }
    @Override
    public void onAdShowedFullScreenContent() {
        AdShowingState.isShowing = true;
        // While isAppOpenShowing is true, onStart requests a load instead of showing the ad again.
        AppOpenManager.isAppOpenShowing = true;
    }
}
