/*
 * Full-screen callbacks for the second app-open slot of Admob_Full_AD_New. Dismissal or a failed
 * show clears AdShowingState, runs and clears the helper's pending completion callback, and asks
 * loadAppOpenAd2 to refill the slot for the owner's activity.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdShowingState;

public class AppOpenFallbackCallback extends FullScreenContentCallback {
    public final Admob_Full_AD_New.AppOpen2Slot owner;

    public AppOpenFallbackCallback(Admob_Full_AD_New.AppOpen2Slot owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdShowingState.isShowing = false;
        if (owner.admob.callback != null) {
            owner.admob.callback.onComplete();
            // Nulling the callback keeps one completion per show, even if a later event also
            // arrives.
            owner.admob.callback = null;
        }
        // Only dismissal empties openAd2 before the reload; the failure path leaves replacing it
        // to loadAppOpenAd2.
        owner.admob.openAd2 = null;
        owner.admob.loadAppOpenAd2(owner.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if(owner.admob.callback != null) {
            owner.admob.callback.onComplete();
            owner.admob.callback = null;
        }
        AdShowingState.isShowing = false;
        owner.admob.loadAppOpenAd2(owner.activity);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        AdShowingState.isShowing = true;
    }
}
