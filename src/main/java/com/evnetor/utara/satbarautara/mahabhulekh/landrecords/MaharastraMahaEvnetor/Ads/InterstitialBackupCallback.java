/*
 * Full-screen callbacks for the third interstitial slot of Admob_Full_AD_New. Dismissal and a
 * failed show both empty interstitialFull3, release AdShowingState, start loadInterstitial3 for
 * the owner's activity and then run the pending completion callback once.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdShowingState;

public class InterstitialBackupCallback extends FullScreenContentCallback {
    public final Admob_Full_AD_New.Interstitial3Slot owner;
    public InterstitialBackupCallback(Admob_Full_AD_New.Interstitial3Slot owner) {
        this.owner = owner;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.admob.interstitialFull3 = null;
        AdShowingState.isShowing = false;
        // The reload starts before the pending callback runs, so the caller's next step begins
        // while the slot is already refilling.
        owner.admob.loadInterstitial3(owner.activity);

        if (owner.admob.callback != null){
            owner.admob.callback.onComplete();
            // Nulling the callback keeps a later event from repeating the caller's action.
            owner.admob.callback=null;
        }
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show refills the slot and runs the pending callback once.
        AdShowingState.isShowing = false;
        owner.admob.interstitialFull3 = null;
        owner.admob.loadInterstitial3(owner.activity);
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
