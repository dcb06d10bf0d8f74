// Stand-in for Audience Network's NativeAdListener (com.facebook.ads.NativeAdListener): events of
// one native ad.
package com.facebook.ads;

/**
 * Lacks onMediaDownloaded and onLoggingImpression of Audience Network's listener.
 */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
