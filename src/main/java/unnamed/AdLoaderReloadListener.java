/*
 * Overrides nothing, so a click that BannerAdLoader reports as onAdOpened still reaches
 * LandActivity.show2ndIntertial.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Set when the land-record screen reloads its Audience Network ad; reacts as AdLoaderLoadListener.
 */
public class AdLoaderReloadListener extends AdLoaderLoadListener {
    public AdLoaderReloadListener(LandActivity screen) {
        super(screen);
    }
}
