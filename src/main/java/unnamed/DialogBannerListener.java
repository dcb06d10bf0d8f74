/*
 * BannerAdHelper callbacks bound to one RecomendedAppsDialog; the load and close events do
 * nothing.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecomendedAppsDialog;

/**
 * Exit prompt's native ad: opening it loads the next.
 */
public class DialogBannerListener implements BannerAdHelper.AdEventListener {
    public final RecomendedAppsDialog screen;

    public DialogBannerListener(RecomendedAppsDialog screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        // loadAds is static, so the dialog held since construction says which prompt reloads.
        // CreateBannerListener inherits this unchanged.
        RecomendedAppsDialog.loadAds(screen);
    }

    @Override
    public void onAdClosed() {
    }
}
