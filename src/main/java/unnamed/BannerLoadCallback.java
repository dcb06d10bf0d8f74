/*
 * Adds nothing to ThankYouAdListener; its constructor only passes the thank-you screen to the
 * parent.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.ThankYou_Screen;

/**
 * Set when the thank-you screen loads its own ad; reacts as ThankYouAdListener.
 */
public class BannerLoadCallback extends ThankYouAdListener {
    public BannerLoadCallback(ThankYou_Screen screen) {
        super(screen);
    }
}
