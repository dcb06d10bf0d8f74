/*
 * Wraps AdMob's AdLoader. loadAd builds a new loader on every call, and its callbacks store the
 * ad, place it, then notify. showAd can also be called alone to place the current nativeAd in
 * another container. listener is read when each callback fires, not captured, so whichever screen
 * set it last also receives events from loads that earlier screens started.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shared AdMob native-ad loader (Splash_Screen.admobNativeLoader). It loads one native ad under the
 * "Google_native" unit into a screen's container, keeps it in nativeAd for the next screen, and
 * reports to the listener that screen set last.
 */
public class BannerAdHelper {
    /**
     * Replaced by each successful load and null until the first ad arrives; showAd places whatever
     * is here.
     */
    public NativeAd nativeAd;
    /**
     * Optional: every callback checks it for null, so a load still works with no listener set.
     */
    public AdEventListener listener;

    public interface AdEventListener {
        void onAdLoaded();

        void onAdOpened();

        void onAdClosed();

        /**
         * Empty default, so a listener that does not override it ignores load failures.
         */
        default void onAdFailed() {
        }
    }

    /**
     * Requests a new ad; once loaded it is shown in container. The code names the screen's ad
     * layout variant.
     */
    public void loadAd(final Activity activity, final LinearLayout container, final String code) {
        // The unit id is read from AppConfig under Google_native, and an unset key gives an empty
        // id.
        AdLoader adLoader = new AdLoader.Builder(activity, AppConfig.getString("Google_native", ""))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        // The ad is placed before the listener is told, so onAdLoaded sees it
                        // already in the container.
                        showAd(activity, container, code);
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves nativeAd holding the previous ad, if there was one.
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (listener != null) {
                            listener.onAdOpened();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                })
                .build();
        // Returns at once; results arrive later through the callbacks above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the held ad in container.
     */
    public void showAd(Activity activity, LinearLayout container, String code) {
        // Builds a new NativeAdView holding only a MediaView on every call, then binds the held ad
        // to it.
        NativeAdView adView = new NativeAdView(activity);
        MediaView mediaView = new MediaView(activity);
        adView.addView(mediaView);
        adView.setMediaView(mediaView);
        adView.setNativeAd(nativeAd);
        // Clearing first leaves exactly one ad view in the container and drops the old one.
        container.removeAllViews();
        container.addView(adView);
    }
}
