/*
 * BannerAdHelper listener for LandActivity. Only onAdOpened acts, passing the stored screen to
 * LandActivity.show2ndIntertial. Loaded, closed and the default failed event do nothing.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Land-record screen's native ad: opening it loads the next.
 */
public class AdHelperLoadListener implements BannerAdHelper.AdEventListener {
    public final LandActivity screen;

    public AdHelperLoadListener(LandActivity screen) {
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
    public void onAdClosed() {
    }
}
