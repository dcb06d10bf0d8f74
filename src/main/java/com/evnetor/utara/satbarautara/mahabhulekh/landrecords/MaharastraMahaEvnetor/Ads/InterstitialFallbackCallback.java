/*
 * Full-screen callbacks for the second interstitial slot of Admob_Full_AD_New. Each end of a show,
 * whether a dismissal or a failure, empties interstitialFull2, clears AdShowingState, asks
 * loadInterstitial2 to refill the slot and then runs and clears the pending completion callback.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdShowingState;

public class InterstitialFallbackCallback extends FullScreenContentCallback {
    public final Admob_Full_AD_New.Interstitial2Slot owner;

    public InterstitialFallbackCallback(Admob_Full_AD_New.Interstitial2Slot owner) {
        this.owner = owner;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.admob.interstitialFull2 = null;
        AdShowingState.isShowing = false;
        // Refilling is requested before the caller's completion runs, so the caller's next action
        // already finds a load under way.
        owner.admob.loadInterstitial2(owner.activity);

        if (owner.admob.callback != null){
            owner.admob.callback.onComplete();
            // After this, the helper holds no callback until its next show sets one.
            owner.admob.callback=null;
        }
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show refills the slot and runs the pending callback once.
        AdShowingState.isShowing = false;
        owner.admob.interstitialFull2 = null;
        owner.admob.loadInterstitial2(owner.activity);
        if (owner.admob.callback != null) {
            owner.admob.callback.onComplete();
            owner.admob.callback = null;
        }
    }
    @Override
    public void onAdShowedFullScreenContent() {
        AdShowingState.isShowing = true;
    }
}
