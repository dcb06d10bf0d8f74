/*
 * BannerAdHelper listener holding a NativeAdListAdapter. An opened ad passes the adapter to
 * NativeAdListAdapter.reloadAd, while loaded and closed events are ignored.
 */
package unnamed;

/**
 * Ad row of a web-link list: opening the ad loads the next.
 */
public class AdmobReloadListener implements BannerAdHelper.AdEventListener {
    public final NativeAdListAdapter adapter;

    public AdmobReloadListener(NativeAdListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        NativeAdListAdapter.reloadAd(adapter);
    }

    @Override
    public void onAdClosed() {
    }
}
