/*
 * Static helpers that forward a load or show failure to an AdEventListener, so AdController
 * reports every failure through one path.
 */
package unnamed;

public class AdCallbacks {

    public interface AdCallback {
        void onFailed(AdError adError);
    }

    public static void notifyLoadFailed(AdEventListener listener, AdError error) {
        listener.onFailedToLoad(error);
    }

    public static void notifyShowFailed(AdEventListener listener, AdError error) {
        listener.onFailedToShow(error);
    }
}
