/*
 * BannerAdLoader callbacks bound to one RecomendedAppsDialog. The load and failure events do
 * nothing, so a failed ad is not retried here.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecomendedAppsDialog;

/**
 * Exit prompt's native ad (Audience Network): opening it loads the next.
 */
public class DialogNativeListener implements BannerAdLoader.BannerAdListener {
    public final RecomendedAppsDialog screen;

    public DialogNativeListener(RecomendedAppsDialog screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        // Same static loadAds call as DialogBannerListener; CreateNativeListener shares it.
        RecomendedAppsDialog.loadAds(screen);
    }

    @Override
    public void onAdFailed() {
    }
}
