/*
 * Overrides nothing, so the thank-you screen's ad events are handled just as ThankYouAdListener
 * handles them for the stored screen.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.ThankYou_Screen;

/**
 * Set when the thank-you screen shows the held ad; reacts as ThankYouAdListener.
 */
public class BannerCacheCallback extends ThankYouAdListener {
    public BannerCacheCallback(ThankYou_Screen screen) {
        super(screen);
    }
}
