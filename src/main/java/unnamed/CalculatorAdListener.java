/*
 * Ad event callbacks bound to one Calculator_Activity; the load and close events are ignored.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Coders.Calculator_Activity;

/**
 * Calculator's scroll ad: opening it loads the next.
 */
public class CalculatorAdListener implements BannerAdHelper.AdEventListener {
    public final Calculator_Activity screen;

    public CalculatorAdListener(Calculator_Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        // reloadScrollAd is static, so the activity held since construction is passed in to say
        // whose scroll ad loads again.
        Calculator_Activity.reloadScrollAd(screen);
    }

    @Override
    public void onAdClosed() {
    }
}
