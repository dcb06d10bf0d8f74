/*
 * BannerAdLoader listener for LandActivity. BannerAdLoader reports an ad click as onAdOpened,
 * which passes the stored screen to LandActivity.show2ndIntertial. Load success and failure are
 * ignored.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Land-record screen's native ad (Audience Network): opening it loads the next.
 */
public class AdLoaderLoadListener implements BannerAdLoader.BannerAdListener {
    public final LandActivity screen;

    public AdLoaderLoadListener(LandActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        LandActivity.show2ndIntertial(screen);
    }

    @Override
    public void onAdFailed() {
    }
}
