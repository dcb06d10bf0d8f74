// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener): events of an
// ad loaded through AdLoader.
package com.google.android.gms.ads;

/**
 * Lacks onAdLoaded, onAdClicked and onAdImpression of the real class.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
