/*
 * Ad callback tied to one VillagesList_Activity. Opening the ad passes that screen to the static
 * loadAdForActivity, and load and close events are ignored.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages.VillagesList_Activity;

/**
 * Village list's scroll ad: opening it loads the next.
 */
public class VillageAdOpenHandler implements BannerAdHelper.AdEventListener {
    public final VillagesList_Activity screen;

    public VillageAdOpenHandler(VillagesList_Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        VillagesList_Activity.loadAdForActivity(screen);
    }

    @Override
    public void onAdClosed() {
    }
}
