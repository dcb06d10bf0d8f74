/*
 * A FrameLayout that holds a banner's size and a load state: 1 after loadAd, 0 after destroy.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class LoadedBannerAd extends FrameLayout {
    public int state;
    public BannerSize size;

    public LoadedBannerAd(Activity activity) {
        super(activity);
    }

    public void loadAd(Activity activity, String key, BannerSize bannerSize, BannerListener listener) {
        size = bannerSize;
        state = 1;
        // The callback is posted to the main looper, so its onFailed reaches the listener after
        // loadAd returns, never during the call.
        new Handler(Looper.getMainLooper()).post(() -> new LoadCallback(this, listener, bannerSize, activity).onFailed(new AdError(1000, "No ad available")));
    }

    public View getAdView() {
        // Returns the first child view, or null when the frame is empty, as it is after destroy.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public BannerSize getSize() {
        return size;
    }

    public void destroy(Activity activity) {
        removeAllViews();
        state = 0;
    }
}
