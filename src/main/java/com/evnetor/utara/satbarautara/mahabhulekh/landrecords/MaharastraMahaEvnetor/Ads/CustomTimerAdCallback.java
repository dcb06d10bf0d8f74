/*
 * Full-screen callbacks for the interstitial held by Custom_Full_Ad_Timer. Whenever the ad is
 * dismissed or fails to show while a listener is attached, the listening FirstActivity's runnable
 * is reposted on its handler after delayMillis, which restarts its ad timer. Dismissal also loads
 * the next interstitial, and a successful show clears the timer's reference so the used ad is not
 * shown a second time.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.FirstActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

import unnamed.AdShowingState;
import unnamed.FirstActivityDismissListener;

public class CustomTimerAdCallback extends FullScreenContentCallback {
    public final Custom_Full_Ad_Timer timer;

    public CustomTimerAdCallback(Custom_Full_Ad_Timer custom_Full_Ad_Timer) {
        this.timer = custom_Full_Ad_Timer;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        if (timer.listener != null) {
            FirstActivity activity = ((FirstActivityDismissListener) timer.listener).activity;
            // The activity is reached by casting the listener to FirstActivityDismissListener, so
            // the listener must be of that type.
            activity.handler.postDelayed(activity.runnable, activity.delayMillis);
        }
        // Ad dismissed, load a new one
        AdShowingState.isShowing = false;
        // The reload uses the application kept by the timer, not the activity.
        timer.loadAd(timer.application);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Ad failed to show
        AdShowingState.isShowing = false;

        if (timer.listener != null) {
            FirstActivity activity = ((FirstActivityDismissListener) timer.listener).activity;
            activity.handler.postDelayed(activity.runnable, activity.delayMillis);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Ad showed
        timer.interstitialAd = null;

        AdShowingState.isShowing = true;

        if (timer.listener != null) {
            Objects.requireNonNull(timer.listener);
        }
        AdShowingState.isShowing = true;
    }
}
