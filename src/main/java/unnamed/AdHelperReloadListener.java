/*
 * Overrides nothing, so an opened ad still goes to LandActivity.show2ndIntertial with the stored
 * screen.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Set when the land-record screen reloads its ad; reacts as AdHelperLoadListener.
 */
public class AdHelperReloadListener extends AdHelperLoadListener {
    public AdHelperReloadListener(LandActivity screen) {
        super(screen);
    }
}
