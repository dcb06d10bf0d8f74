/*
 * Forwards an AdError to a BannerListener's onFailed in one static call.
 */
package unnamed;

public class CallbackUtils {

    public static void notifyFailure(BannerListener listener, AdError adError) {
        listener.onFailed(adError);
    }
}
