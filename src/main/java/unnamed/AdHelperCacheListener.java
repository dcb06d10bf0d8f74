/*
 * Overrides nothing, so an opened ad still calls LandActivity.show2ndIntertial with the stored
 * screen.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Set when the land-record screen shows the held ad; reacts as AdHelperLoadListener.
 */
public class AdHelperCacheListener extends AdHelperLoadListener {
    public AdHelperCacheListener(LandActivity screen) {
        super(screen);
    }
}
