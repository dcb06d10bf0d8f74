/*
 * Overrides nothing, so a click that BannerAdLoader reports as onAdOpened still reaches
 * LandActivity.show2ndIntertial.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Set when the land-record screen shows the held Audience Network ad; reacts as
 * AdLoaderLoadListener.
 */
public class AdLoaderCacheListener extends AdLoaderLoadListener {
    public AdLoaderCacheListener(LandActivity screen) {
        super(screen);
    }
}
