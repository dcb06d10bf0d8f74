/*
 * BannerAdLoader callbacks bound to one ThankYou_Screen, with failure ignored. Both subclasses
 * inherit all of it unchanged.
 */
package unnamed;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.ThankYou_Screen;

/**
 * Thank-you screen's native ad (Audience Network): a loaded ad hides the header image; opening it
 * loads the next.
 */
public class NativeLoadCallback implements BannerAdLoader.BannerAdListener {
    public final ThankYou_Screen screen;

    public NativeLoadCallback(ThankYou_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        // Only the header image is hidden, and nothing here shows it again.
        screen.headerImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
        // loadNativeAd is static, so the screen held since construction is passed in.
        ThankYou_Screen.loadNativeAd(screen);
    }

    @Override
    public void onAdFailed() {
    }
}
