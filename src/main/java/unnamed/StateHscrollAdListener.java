/*
 * Ad event callback bound to one StateViseList_Activity. Only onAdOpened acts, passing the held
 * screen to the static reloadHscrollAd; load and close events are ignored.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages.StateViseList_Activity;

/**
 * State list's scroll ad: opening it loads the next.
 */
public class StateHscrollAdListener implements BannerAdHelper.AdEventListener {
    public final StateViseList_Activity screen;

    public StateHscrollAdListener(StateViseList_Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        StateViseList_Activity.reloadHscrollAd(screen);
    }

    @Override
    public void onAdClosed() {
    }
}
