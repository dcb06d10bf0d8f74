/*
 * BannerAdLoader callbacks bound to one NativeAdListAdapter; the load and failure events are
 * ignored.
 */
package unnamed;

/**
 * Ad row of a web-link list (Audience Network): opening the ad loads the next.
 */
public class MediationReloadListener implements BannerAdLoader.BannerAdListener {
    public final NativeAdListAdapter adapter;

    public MediationReloadListener(NativeAdListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        // reloadAd is static, so the adapter held since construction is passed in to say whose ad
        // row loads again.
        NativeAdListAdapter.reloadAd(adapter);
    }

    @Override
    public void onAdFailed() {
    }
}
