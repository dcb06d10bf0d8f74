/*
 * Full-screen callbacks for the third app-open slot of Admob_Full_AD_New. They keep the shared
 * AdShowingState flag in step with the ad, run the helper's pending completion callback at most
 * once, and start loading a replacement ad for the same activity.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdShowingState;

public class AppOpenBackupCallback extends FullScreenContentCallback {
    public final Admob_Full_AD_New.AppOpen3Slot owner;

    public AppOpenBackupCallback(Admob_Full_AD_New.AppOpen3Slot owner) {
        this.owner = owner;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        AdShowingState.isShowing = false;
        if (owner.admob.callback != null){
            owner.admob.callback.onComplete();
            // The callback is cleared after it runs, so a second event for the same show does not
            // repeat the caller's action.
            owner.admob.callback = null;
        }
        // The spent ad is dropped before reloading, so the slot stays empty until loadAppOpenAd3
        // fills it.
        owner.admob.openAd3 = null;
        owner.admob.loadAppOpenAd3(owner.activity);

    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if(owner.admob.callback != null) {
            owner.admob.callback.onComplete();
            owner.admob.callback = null;
        }
        AdShowingState.isShowing = false;
        owner.admob.loadAppOpenAd3(owner.activity);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        AdShowingState.isShowing = true;
    }
}
