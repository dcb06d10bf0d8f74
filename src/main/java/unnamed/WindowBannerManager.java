/*
 * Forwards the activity, key, size and listener to BannerPopupManager.showPopup; debugContext is
 * not passed on.
 */
package unnamed;

import android.app.Activity;

public class WindowBannerManager {

    public static void load(Activity activity, String key, BannerSize bannerSize, DebugContext debugContext, BannerListener listener) {
        BannerPopupManager.showPopup(activity, key, bannerSize, listener);
    }
}
