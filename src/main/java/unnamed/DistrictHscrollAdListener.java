/*
 * BannerAdHelper callbacks bound to one DistrictViseList_Activity; the load and close events are
 * ignored.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages.DistrictViseList_Activity;

/**
 * District list's scroll ad: opening it loads the next.
 */
public class DistrictHscrollAdListener implements BannerAdHelper.AdEventListener {
    public final DistrictViseList_Activity screen;

    public DistrictHscrollAdListener(DistrictViseList_Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        // reloadHscrollAd is static, so the activity held since construction is passed in to say
        // which list's scroll ad loads again.
        DistrictViseList_Activity.reloadHscrollAd(screen);
    }

    @Override
    public void onAdClosed() {
    }
}
