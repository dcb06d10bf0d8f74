/*
 * Ad event callbacks bound to one Splash_Screen. They act on load and open and ignore close.
 */
package unnamed;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;

/**
 * Splash native ad: a loaded ad takes the place of the header and the house ad; opening it loads
 * the next.
 */
public class BannerOpenListener implements BannerAdHelper.AdEventListener {
    public final Splash_Screen screen;

    public BannerOpenListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        // Both the header image and the static ad layout are hidden, so the loaded ad stands
        // alone. Nothing in this class shows them again.
        screen.headerImage.setVisibility(View.GONE);
        screen.Static_Ad_layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
        // showSplashAd is static, so the screen held since construction is passed in.
        Splash_Screen.showSplashAd(screen);
    }

    @Override
    public void onAdClosed() {
    }
}
