/*
 * Subclass of NativeLoadCallback that adds nothing; its constructor only passes the thank-you
 * screen up.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.ThankYou_Screen;

/**
 * Set when the thank-you screen loads a fresh Audience Network ad; reacts as NativeLoadCallback.
 */
public class NativeRetryCallback extends NativeLoadCallback {
    public NativeRetryCallback(ThankYou_Screen screen) {
        super(screen);
    }
}
