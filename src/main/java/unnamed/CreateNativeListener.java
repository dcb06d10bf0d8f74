/*
 * Subclass of DialogNativeListener that adds nothing; the constructor only hands the
 * RecomendedAppsDialog to its parent.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecomendedAppsDialog;

/**
 * Set when the exit prompt shows the held Audience Network ad again; reacts as
 * DialogNativeListener.
 */
public class CreateNativeListener extends DialogNativeListener {
    public CreateNativeListener(RecomendedAppsDialog screen) {
        super(screen);
    }
}
