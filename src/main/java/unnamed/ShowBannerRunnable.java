/*
 * Shows a banner popup that was built earlier over an activity's window, at fixed x and y. The key
 * is first mapped through BannerPopupManager.popupKeys, and the result is used as the key into
 * BannerPopupManager.popupWindows. If no window is found, running does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

public class ShowBannerRunnable implements Runnable {
    public final String key;
    public final Activity activity;
    public final int x;
    public final int y;

    public ShowBannerRunnable(String key, Activity activity, int x, int y) {
        this.key = key;
        this.activity = activity;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        PopupWindow window = BannerPopupManager.popupWindows.get(BannerPopupManager.popupKeys.get(key));
        if (window != null) {
            // With NO_GRAVITY, PopupWindow places the popup from the top-left of the root view, so
            // x and y are offsets from that corner.
            window.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y);
        }
    }
}
