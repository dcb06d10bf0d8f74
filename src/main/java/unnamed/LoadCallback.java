/*
 * Load callback for a banner that keeps the ad, the requested size, the activity and the listener,
 * and overrides only onFailed, which forwards the error to the listener through
 * CallbackUtils.notifyFailure.
 */
package unnamed;

import android.app.Activity;

public class LoadCallback implements AdCallbacks.AdCallback {
    public final LoadedBannerAd adView;
    public final BannerSize adSize;
    public final Activity activity;
    public final BannerListener listener;
    public LoadCallback(LoadedBannerAd adView, BannerListener listener, BannerSize adSize, Activity activity) {
        this.adView = adView;
        this.listener = listener;
        this.adSize = adSize;
        this.activity = activity;
    }

    @Override
    public void onFailed(AdError adError) {
        CallbackUtils.notifyFailure(listener, adError);
    }
}
