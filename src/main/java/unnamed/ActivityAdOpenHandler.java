/*
 * Listener that SubDistrictViseList_Activity uses for BannerAdHelper events. Only onAdOpened acts:
 * it passes the stored screen to the static loadAdForActivity. Loaded, closed and the default
 * failed event are ignored.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages.SubDistrictViseList_Activity;

/**
 * Sub-district list's scroll ad: opening it loads the next.
 */
public class ActivityAdOpenHandler implements BannerAdHelper.AdEventListener {
    public final SubDistrictViseList_Activity screen;

    public ActivityAdOpenHandler(SubDistrictViseList_Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        SubDistrictViseList_Activity.loadAdForActivity(screen);
    }

    @Override
    public void onAdClosed() {
    }
}
