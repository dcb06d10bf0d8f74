/*
 * Ad event listener for ThankYou_Screen. A load hides the header image, an open calls loadNativeAd
 * for the screen, and failures and closes do nothing.
 */
package unnamed;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.ThankYou_Screen;

public class ThankYouAdListener implements BannerAdHelper.AdEventListener {
    public final ThankYou_Screen screen;
    
    public ThankYouAdListener(ThankYou_Screen screen) {
        this.screen = screen;
    }
    
    @Override
    public void onAdLoaded() {
        screen.headerImage.setVisibility(View.GONE);
    }
    
    @Override
    public void onAdOpened() {
        ThankYou_Screen.loadNativeAd(screen);
    }
    
    @Override
    public void onAdFailed() {
    }
    
    @Override
    public void onAdClosed() {
    }
}
