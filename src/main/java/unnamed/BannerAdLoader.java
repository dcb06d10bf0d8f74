/*
 * Audience Network counterpart of BannerAdHelper. loadAd creates a new NativeAd per call with the
 * placement id from AppConfig under facebook_native. The SDK callbacks map onError to onAdFailed,
 * onAdLoaded to onAdLoaded after the ad is placed, and onAdClicked to onAdOpened. listener is read
 * when each event fires, so the screen that set it last hears about loads started earlier.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Shared Audience Network native-ad loader (Splash_Screen.nativeAdLoader). It loads one native ad
 * under the "facebook_native" placement into a screen's container, keeps it in nativeAd, and
 * reports to the listener that screen set last.
 */
public class BannerAdLoader {
    public NativeAd nativeAd;
    public BannerAdListener listener;

    public interface BannerAdListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdOpened();
    }

    public void loadAd(final Activity activity, final LinearLayout container, final String code) {
        // final so the callback stores and shows this same local ad rather than the Ad it is
        // passed; nativeAd is therefore always the object loadAd created.
        final NativeAd ad = new NativeAd(activity, AppConfig.getString("facebook_native", ""));
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad a) {
                nativeAd = ad;
                showAd(ad, activity, container, code);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad a) {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        });
        // Asynchronous, and events return through the listener attached above, which is why it is
        // set before this call.
        ad.loadAd();
    }

    /**
     * Shows the given ad in container.
     */
    public void showAd(NativeAd ad, Activity activity, LinearLayout container, String code) {
        MediaView mediaView = new MediaView(activity);
        // The container ends up holding only the new MediaView. registerViewForInteraction then
        // makes the whole container clickable, and a click arrives as onAdClicked.
        container.removeAllViews();
        container.addView(mediaView);
        ad.registerViewForInteraction(container, mediaView);
    }
}
