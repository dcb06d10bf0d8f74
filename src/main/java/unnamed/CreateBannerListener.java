/*
 * Subclass of DialogBannerListener that adds no behaviour; it only hands the exit prompt to its
 * parent.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecomendedAppsDialog;

/**
 * Set when the exit prompt loads a fresh ad; reacts as DialogBannerListener.
 */
public class CreateBannerListener extends DialogBannerListener {
    public CreateBannerListener(RecomendedAppsDialog screen) {
        super(screen);
    }
}
