/*
 * Shows a closing screen that fills a native-ad container and a banner container using ad loaders
 * held statically on Splash_Screen. The loader is chosen by the "Mediation" setting from
 * AppConfig: "0" picks the admob loader, any other value picks nativeAdLoader. In each case a
 * cached ad is shown if one exists, otherwise a new load starts, and a matching listener is
 * attached after the call. The banner is filled from cache on create and again on every resume,
 * where an empty cache starts a reload. The "ad_check_resume" setting reads "0" while paused and
 * "1" once a resume has finished.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.facebook.ads.NativeAd;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.BannerCacheCallback;
import unnamed.BannerLoadCallback;
import unnamed.NativeCacheCallback;
import unnamed.NativeLoadCallback;
import unnamed.NativeRetryCallback;
import unnamed.ThankYouAdListener;

public class ThankYou_Screen extends BaseActivity {

    /**
     * Public so that the static loadNativeAd, which receives only the activity instance, can reach
     * the container.
     */
    public LinearLayout nativeAdContainer;
    public LinearLayout bannerContainer;
    public ImageView headerImage;

    /**
     * The "Mediation" setting, defaulting to "0". "0" routes native ads through admobNativeLoader
     * with the code "11"; any other value routes them through nativeAdLoader with "21".
     */
    public String mediationType;

    @Override
    public void onBackPressed() {

        // The activity stays open until showBackAd calls onComplete, so back only finishes once
        // that callback runs.
        Admob_Full_AD_New.getInstance().showBackAd(this, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you__screen);

        // Must be read before the branches below and before loadNativeAd is used, because both
        // compare it with "0".
        mediationType = AppConfig.getString("Mediation", "0");
        headerImage = findViewById(R.id.img_header);
        nativeAdContainer = findViewById(R.id.hscrollContainer2);

        if (mediationType.equals("0")) {
            // A null nativeAd on the shared loader means nothing is cached, so a load starts;
            // otherwise the cached ad is shown at once. Either way the loader's listener is
            // replaced by one bound to this activity.
            if (Splash_Screen.admobNativeLoader.nativeAd == null) {
                Splash_Screen.admobNativeLoader.loadAd(this, nativeAdContainer, "11");
                Splash_Screen.admobNativeLoader.listener = new BannerLoadCallback(this);
            } else {
                Splash_Screen.admobNativeLoader.showAd(this, nativeAdContainer, "11");
                Splash_Screen.admobNativeLoader.listener = new BannerCacheCallback(this);
            }
        } else {
            // This branch copies the cached ad into a local and passes it to showAd explicitly.
            NativeAd cachedNativeAd = Splash_Screen.nativeAdLoader.nativeAd;
            if (cachedNativeAd == null) {
                Splash_Screen.nativeAdLoader.loadAd(this, nativeAdContainer, "21");
                Splash_Screen.nativeAdLoader.listener = new NativeLoadCallback(this);
            } else {
                Splash_Screen.nativeAdLoader.showAd(cachedNativeAd, this, nativeAdContainer, "21");
                Splash_Screen.nativeAdLoader.listener = new NativeCacheCallback(this);
            }
        }

        bannerContainer = findViewById(R.id.bannerAdlayout);

        // At create the banner is shown only under mediation "0", and only from cache. The
        // banner-type setting "0" selects the plain cache methods and anything else the Adaptive_
        // ones. An empty cache is left alone here; onResume reloads it.
        if (mediationType.equals("0")) {
            if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
                if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                    Splash_Screen.bannerAd.loadNativeAdFromCache(this, bannerContainer);
                }
            } else {
                if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                    Splash_Screen.bannerAd.Adaptive_loadNativeAdFromCache(this, bannerContainer);
                }
            }
        }


        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears Splash_Screen.finished, then finishAffinity closes this activity together
                // with those below it in the same task.
                Splash_Screen.finished = false;
                finishAffinity();
            }
        });

    }

    /**
     * Expects onCreate to have run on the given activity: mediationType and nativeAdContainer are
     * only set there, and a null mediationType would throw on equals.
     */
    public static void loadNativeAd(ThankYou_Screen activity) {
        if (activity.mediationType.equals("0")) {
            Splash_Screen.admobNativeLoader.loadAd(activity, activity.nativeAdContainer, "11");
            Splash_Screen.admobNativeLoader.listener = new ThankYouAdListener(activity);
        } else {
            Splash_Screen.nativeAdLoader.loadAd(activity, activity.nativeAdContainer, "21");
            Splash_Screen.nativeAdLoader.listener = new NativeRetryCallback(activity);
        }
    }

    @Override
    public void onPause() {
        // "ad_check_resume" stays "0" from here until the end of the next onResume.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onCreate, this runs whatever mediationType is, and reloads the banner into
        // bannerContainer when the cache check returns null.
        if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadNativeAdFromCache(this, bannerContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(this, bannerContainer);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadNativeAdFromCache(this, bannerContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(this, bannerContainer);
            }
        }
        // Set only after the banner has been shown or reloaded.
        AppConfig.putString("ad_check_resume", "1");
    }
}
