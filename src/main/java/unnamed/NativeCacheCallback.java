/*
 * Subclass of NativeLoadCallback that adds nothing; its constructor only passes the thank-you
 * screen up.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.ThankYou_Screen;

/**
 * Set when the thank-you screen shows the held Audience Network ad; reacts as NativeLoadCallback.
 */
public class NativeCacheCallback extends NativeLoadCallback {
    public NativeCacheCallback(ThankYou_Screen screen) {
        super(screen);
    }
}
