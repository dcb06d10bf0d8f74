/*
 * Single shared controller whose methods all report that no ad exists. isAdReady is always false,
 * loadAd reports failure code 1000, and showAd reports code 200 at once on the caller's thread.
 * showDebugAd does nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdController {
    public static final AdController instance = new AdController();

    public static AdController getInstance() {
        return instance;
    }

    public boolean isAdReady(Activity activity, int adType, String placement) {
        return false;
    }

    public void loadAd(Activity activity, int adType, String placement, AdEventListener listener) {
        // The failure is posted to the main thread, so it arrives after loadAd returns. Callers
        // can finish their setup after the call and still receive the failure.
        new Handler(Looper.getMainLooper()).post(() -> AdCallbacks.notifyLoadFailed(listener, new AdRequestError(1000, "No ad available")));
    }

    public void showAd(Activity activity, int adType, String placement, String tag, AdEventListener listener) {
        AdCallbacks.notifyShowFailed(listener, new AdRequestError(200, "No ad has been loaded for placement"));
    }

    public void showDebugAd(Activity activity, AdHolder adHolder) {
    }
}
