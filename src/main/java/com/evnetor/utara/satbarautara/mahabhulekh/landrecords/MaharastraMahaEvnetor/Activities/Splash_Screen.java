/*
 * Runs a splash screen that downloads an ad configuration as JSON, stores its values in AppConfig,
 * shows native and banner ads, and then waits for an app-open ad before moving on to
 * Privacypolicy_Action. Control flows from onCreate to fetchAdIds, or to showNoInternetDialog when
 * offline, whose retry button calls fetchAdIds again. A good response goes through applyAdConfig,
 * which calls setupAds, requests interstitial and app-open ads, and ends by calling
 * startSplashTimer. A request error or a JSONException skips the ads and goes straight to the
 * privacy policy screen, finishing this activity. The static ad loaders are shared by every
 * instance, so a native ad loaded earlier is shown again rather than loaded again.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.AppOpenManager;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Utils.MyApplication;
import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.github.mylibrary.Notification.Push.FCMActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import unnamed.AppConfig;
import unnamed.SplashDismissListener;
import unnamed.BannerAdHelper;
import unnamed.BannerAdLoader;
import unnamed.BannerOpenListener;
import unnamed.BaseActivity;
import unnamed.MediaHelper;
import unnamed.NativeAdSchedule;
import unnamed.NativeOpenListener;

/**
 * Splash activity; the three static ad helpers below outlive any one instance, while the view and
 * timer fields belong to this instance and are filled in by setupAds and startSplashTimer.
 */
public class Splash_Screen extends BaseActivity {

    /**
     * Shared native ad loaders. setupAds checks their nativeAd field to choose between loading a
     * new ad and showing the one already held.
     */
    public static BannerAdHelper admobNativeLoader = new BannerAdHelper();
    public static BannerAdLoader nativeAdLoader = new BannerAdLoader();
    public static Custom_Banner_Ad bannerAd = new Custom_Banner_Ad();
    public AppOpenManager appOpenManager;
    public ImageView headerImage;
    public LinearLayout adContainer;
    public Timer timer;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Set to true by startSplashTimer and on every path that leaves for the privacy policy screen.
     * Because it is static, its value outlives this activity instance.
     */
    public static boolean finished;
    public int tickCount = 0;
    public MediaHelper mediaHelper;
    /**
     * Filled in by setupAds from the stored "Mediation" value. showSplashAd calls equals on it, so
     * setupAds must run before any ad can call showSplashAd.
     */
    public String mediationType;
    public RelativeLayout Static_Ad_layout;

    /**
     * Shows a dialog the user cannot cancel, so they must pick one of its two buttons. The
     * settings button opens wireless settings and leaves the dialog up, so the user comes back to
     * it. The other button checks connectivity again and either starts the fetch or shows a new
     * dialog.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Clears the blur flag so the screen behind the dialog is not blurred.
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(params);
        // Full screen width, with the height taken from the layout's content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView btn_yes = (TextView) dialog.findViewById(R.id.yes);
        TextView btn_no = (TextView) dialog.findViewById(R.id.action_settings);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the check, so the repeat call below replaces this dialog
                // instead of stacking a second one on top of it.
                dialog.dismiss();
                if (FCMActivity.isOnline(Splash_Screen.this)) {
                    fetchAdIds(Splash_Screen.this);

                } else {

                    showNoInternetDialog();
                }
            }
        });
        dialog.show();

    }

    /**
     * Installs a SplashDismissListener on the shared app-open manager, then polls once a second on
     * the timer's thread. When an ad is ready, the timer is cancelled and onStart runs on the UI
     * thread. That path does not start the next screen itself. Only the tenth tick, reached with
     * no ad ready, opens the privacy policy screen here.
     */
    public void startSplashTimer() {

        finished = true;
        // The new instance is not kept; only the static appOpenManager field of MyApplication is
        // read.
        new MyApplication();
        appOpenManager = MyApplication.appOpenManager;
        appOpenManager.listener = new SplashDismissListener(this);
        timer = new Timer();
        // Polls once a second for an app-open ad; gives up after 10 ticks and moves on.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // tickCount is never reset. Ticks 1 to 9 check for an app-open ad. The
                // 10th tick, about 10 s after scheduling, falls through to the privacy policy
                // screen.
                if (++tickCount < 10) {
                    // Checked on the timer thread. Anything that touches the UI is posted with
                    // runOnUiThread.
                    if (appOpenManager.isAdAvailable()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cancelling first stops further ticks, so onStart is not called
                                // again while the ad is showing.
                                timer.cancel();
                                if (appOpenManager != null) {
                                    appOpenManager.onStart();
                                }

                            }
                        });
                    }
                } else {
                    // Cancelling from inside the task stops later runs. The activity is started
                    // directly from the timer thread.
                    timer.cancel();
                    finished = true;
                    startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
                    finish();
                }
            }
        };
        // First run 1000 ms after scheduling, then every 1000 ms. The tenth run therefore lands at
        // about 10 s.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    /**
     * Reads every value with getString, so any missing key throws JSONException. That sends the
     * user to the privacy policy screen and skips all ad setup. The count and position fields go
     * through Integer.parseInt, whose NumberFormatException this catch does not handle. The
     * expected shape is an "ad_ids" object, an "ads" object, and top-level "path" and "app_status"
     * strings.
     */
    public void applyAdConfig(JSONObject jsonObject) {
        try {
            JSONObject ad_ids = jsonObject.getJSONObject("ad_ids");

            String Mediation = ad_ids.getString("mediation");
            String google_fullad = ad_ids.getString("google_fullad");
            String google_fullad_2 = ad_ids.getString("google_fullad_2");
            String google_fullad_3 = ad_ids.getString("google_fullad_3");
            String google_banner = ad_ids.getString("google_banner");
            String google_native = ad_ids.getString("google_native");
            String google_fullad_splash = ad_ids.getString("google_fullad_splash");
            String google_reward_ad = ad_ids.getString("google_reward_ad");
            String fb_full_ad = ad_ids.getString("fb_full_ad");
            String fb_banner = ad_ids.getString("fb_banner");
            String fb_full_native = ad_ids.getString("fb_full_native");

            String google_appopen = ad_ids.getString("google_appopen");
            String google_appopen2 = ad_ids.getString("google_appopen_2");
            String google_appopen3 = ad_ids.getString("google_appopen_3");

            // The values are stored under AppConfig names that differ from the JSON keys. For
            // example, "google_fullad" becomes "google_app_full" and "google_appopen_2" becomes
            // "open_ad2". Other code reads the stored names.
            AppConfig.putString("Mediation", Mediation);
            AppConfig.putString("google_app_full", google_fullad);
            AppConfig.putString("google_app_full2", google_fullad_2);
            AppConfig.putString("google_app_full3", google_fullad_3);
            AppConfig.putString("google_app_banner", google_banner);
            AppConfig.putString("Google_native", google_native);
            AppConfig.putString("google_rewareded", google_reward_ad);
            AppConfig.putString("google_app_full_splash", google_fullad_splash);
            AppConfig.putString("facebook_Full", fb_full_ad);
            AppConfig.putString("facebook_banner", fb_banner);
            AppConfig.putString("facebook_native", fb_full_native);
            AppConfig.putString("open_ad", google_appopen);
            AppConfig.putString("open_ad2", google_appopen2);
            AppConfig.putString("open_ad3", google_appopen3);


            JSONObject ads = jsonObject.getJSONObject("ads");
            String ac_name = ads.getString("ac_name");
            AppConfig.putString("ACCOUNT", ac_name);
            String email = ads.getString("email");
            AppConfig.putString("EMAIL", email);
            String ad_call = ads.getString("ad_call");
            AppConfig.putString("ad_call", ad_call);
            String qureka_url = ads.getString("qureka_url");
            AppConfig.putString("AD_QUREKA", qureka_url);
            String qureka_ad = ads.getString("qureka_ad");
            AppConfig.putString("AD_QUREKA_Ad", qureka_ad);
            String adptive_banner = ads.getString("adptive_banner");
            AppConfig.putString("ad_banner_type", adptive_banner);
            String anim = ads.getString("anim");
            AppConfig.putString("ad_button_anim", anim);
            String back_ad_count = ads.getString("back_ad_count");
            // Numeric settings arrive as strings. For example, "back_ad_count": "3" is stored as
            // the int 3 under "ad_total_back_count".
            AppConfig.putInt("ad_total_back_count", Integer.parseInt(back_ad_count));
            String forward_ad_count = ads.getString("forward_ad_count");
            AppConfig.putInt("ad_count", Integer.parseInt(forward_ad_count));
            String back_ad = ads.getString("back_ad");
            AppConfig.putInt("ad_back_type", Integer.parseInt(back_ad));
            String forward_ad = ads.getString("forward_ad");
            AppConfig.putInt("ad_forward_type", Integer.parseInt(forward_ad));
            String position1 = ads.getString("position1");
            AppConfig.putInt("position1", Integer.parseInt(position1));
            String position2 = ads.getString("position2");
            AppConfig.putInt("position2", Integer.parseInt(position2));
            String position3 = ads.getString("position3");
            AppConfig.putInt("position3", Integer.parseInt(position3));
            String native_start_time = ads.getString("native_start_time");
            AppConfig.putString("start_time", native_start_time);
            String native_end_time = ads.getString("native_end_time");
            AppConfig.putString("end_time", native_end_time);
            // The start and end strings are saved in AppConfig and also passed to NativeAdSchedule
            // unchanged.
            NativeAdSchedule.setSchedule(native_start_time, native_end_time);
            String xminute = ads.getString("xminute");
            AppConfig.putInt("minute", Integer.parseInt(xminute));
            String xcount = ads.getString("xcount");
            AppConfig.putInt("ad_total_show_time", Integer.parseInt(xcount));

            String path = jsonObject.getString("path");
            AppConfig.putString("path", path);
            String app_status = jsonObject.getString("app_status");
            AppConfig.putString("status", app_status);

            // Every static ad field is reset to empty. As a result, setupAds hides the inner
            // static ad view and its click handler opens nothing.
            AppConfig.putString("ad_static_ad_title", "");
            AppConfig.putString("ad_static_ad_body", "");
            AppConfig.putString("ad_static_ad_icon", "");
            AppConfig.putString("ad_static_ad_banner_icon", "");
            AppConfig.putString("ad_static_ad_path", "");
            // Runs only after all puts above, because setupAds reads "Mediation" and
            // "ad_banner_type" from AppConfig.
            setupAds();
            // Requests three interstitials and three app-open ads ahead of time on the shared
            // Admob_Full_AD_New instance.
            Admob_Full_AD_New.getInstance().loadInterstitial1(this);
            Admob_Full_AD_New.getInstance().loadInterstitial2(this);
            Admob_Full_AD_New.getInstance().loadInterstitial3(this);
            Admob_Full_AD_New.getInstance().loadAppOpenAd1(this);
            Admob_Full_AD_New.getInstance().loadAppOpenAd2(this);
            Admob_Full_AD_New.getInstance().loadAppOpenAd3(this);
            new MyApplication();
            appOpenManager = MyApplication.appOpenManager;
            // Loads only when no app-open ad is ready, so an ad that has already loaded is not
            // replaced.
            if (!appOpenManager.isAdAvailable()) {
                appOpenManager.loadAd();
            }
            // Started last, so polling begins only after every ad load above has been requested.
            startSplashTimer();
        } catch (JSONException e) {
            e.getMessage();
            e.printStackTrace();
            finished = true;
            startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
            finish();
        }

    }

    /**
     * Finds the splash views, fills the static ad from AppConfig, and then shows a native ad and a
     * banner ad from the source chosen by "Mediation". Each native listener hides the header image
     * and the static ad once an ad loads. Opening an ad calls showSplashAd to load a fresh one.
     */
    public final void setupAds() {
        // A missing "Mediation" counts as "0". "0" uses admobNativeLoader, and any other value
        // uses nativeAdLoader.
        mediationType = AppConfig.getString("Mediation", "0");
        headerImage = (ImageView) findViewById(R.id.img_header);
        adContainer = (LinearLayout) findViewById(R.id.hscrollContainer2);
        Static_Ad_layout = (RelativeLayout) findViewById(R.id.rl_static_layout_12);
        ImageView staticAdIcon = (ImageView) findViewById(R.id.ad_static_app_icon);
        ImageView staticAdMedia = (ImageView) findViewById(R.id.ad_static_media);
        TextView ad_static_headline = (TextView) findViewById(R.id.ad_static_headline);
        TextView ad_static_body = (TextView) findViewById(R.id.ad_static_body);
        LinearLayout staticAdInner = (LinearLayout) findViewById(R.id.ll_static_ad_inner);
        // The fallback is the resource id's number turned into text, not the string resource's
        // text. It is used only when the key is absent, and applyAdConfig always stores the key.
        ad_static_headline.setText(AppConfig.getString("ad_static_ad_title", String.valueOf(R.string.ad_static_name)));
        ad_static_body.setText(AppConfig.getString("ad_static_ad_body", String.valueOf(R.string.ad_static_disc)));
        Glide.with(this).load("https://api.ads-config.example/our_ads_images/" + AppConfig.getString("ad_static_ad_icon", "")).into(staticAdIcon);
        Glide.with(this).load("https://api.ads-config.example/our_ads_images/" + AppConfig.getString("ad_static_ad_banner_icon", "")).into(staticAdMedia);
        // With no click path, the inner static ad content is hidden and the outer layout stays as
        // it is.
        if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
            staticAdInner.setVisibility(View.GONE);
        }
        Static_Ad_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no path there is nothing to open.
                if (!AppConfig.getString("ad_static_ad_path", "").equals("")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                }

            }
        });
        if (mediationType.equals("0")) {
            // A null nativeAd means nothing is loaded yet, so it loads. Otherwise the existing view
            // is reloaded into this activity's container.
            if (admobNativeLoader.nativeAd == null) {
                admobNativeLoader.loadAd(this, adContainer, "13");
                // Because the loader is static, this replaces any listener that an earlier splash
                // instance attached.
                admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        Static_Ad_layout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdOpened() {
                        // Once the current ad is opened, a new native ad is loaded into the same
                        // container.
                        showSplashAd(Splash_Screen.this);

                    }

                    @Override
                    public void onAdClosed() {
                    }
                };
            } else {
                admobNativeLoader.showAd(this, adContainer, "13");
                admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        Static_Ad_layout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdOpened() {
                        showSplashAd(Splash_Screen.this);

                    }

                    @Override
                    public void onAdClosed() {
                    }
                };
            }

        } else {
            // The Facebook native ad that the shared loader holds from an earlier load, if there
            // is one.
            com.facebook.ads.NativeAd cachedNativeAd = nativeAdLoader.nativeAd;
            if (cachedNativeAd == null) {
                nativeAdLoader.loadAd(this, adContainer, "21");
                nativeAdLoader.listener = new BannerAdLoader.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        Static_Ad_layout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdOpened() {
                        showSplashAd(Splash_Screen.this);

                    }
                };
            } else {
                // Shows the held ad in this activity's container instead of requesting a new one.
                nativeAdLoader.showAd(cachedNativeAd, this, adContainer, "21");
                nativeAdLoader.listener = new BannerAdLoader.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        Static_Ad_layout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdOpened() {
                        showSplashAd(Splash_Screen.this);

                    }
                };
            }
        }
        // Chooses the banner. Mediation "0" with ad_banner_type "0" loads the standard AdMob
        // banner. Mediation "0" with, say, ad_banner_type "1" loads the adaptive banner. Any other
        // mediation value loads the Facebook banner.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bannerAdlayout);
        if (mediationType.equals("0")) {
            if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
                bannerAd.reload_admob_banner_Ad(this, linearLayout);
            } else {
                bannerAd.reload_admob_adpative_banner_Ad(this, linearLayout);
            }
        } else {
            bannerAd.reload_fb_banner_Ad(this, linearLayout);
        }
    }

    /**
     * Loads a new native ad on every call, with no check for one already held. It reads
     * mediationType and adContainer, so setupAds must have set them first. The listener is
     * replaced with BannerOpenListener or NativeOpenListener, each built with this screen.
     */
    public static void showSplashAd(Splash_Screen splash_screen) {

        String mediationType = splash_screen.mediationType;
        if (mediationType.equals("0")) {
            admobNativeLoader.loadAd(splash_screen, splash_screen.adContainer, "13");
            admobNativeLoader.listener = new BannerOpenListener(splash_screen);

        } else {
            nativeAdLoader.loadAd(splash_screen, splash_screen.adContainer, "21");
            nativeAdLoader.listener = new NativeOpenListener(splash_screen);
        }
    }

    /**
     * Builds a new request queue on each call and sends one GET for the ad configuration. A parsed
     * response goes to applyAdConfig. A body that is not valid JSON, or a network error, leads
     * straight to the privacy policy screen.
     */
    public void fetchAdIds(Context context) {
        final RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.ads-config.example/cron/Ads_id/PS2QAG_ad_id.json", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The listener is declared without a type argument, so the body arrives as Object.
                // StringRequest hands over a String, so this cast holds.
                String responseStr = (String) response;
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    applyAdConfig(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    finished = true;
                    startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No configuration: move on as the JSONException branch of applyAdConfig does.
                finished = true;
                startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Returns an empty map, so the request carries no extra headers.
                return new HashMap<>();
            }
        };
        // Drop any cached response so the ad config is always fetched fresh.
        Cache cache = requestQueue.getCache();
        cache.clear();
        // The request runs asynchronously. Volley delivers the callbacks above on the main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Switches to immersive full screen before the layout is set, then either fetches the ad
     * configuration or asks the user to get online.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        setContentView(R.layout.activity_splash__screen);
        // Assigned early; setupAds looks the same view up again and overwrites this field.
        Static_Ad_layout = findViewById(R.id.rl_static_layout_12);

        if (FCMActivity.isOnline(this)) {
            fetchAdIds(Splash_Screen.this);


        } else showNoInternetDialog();
    }

    /**
     * The app-open manager is shared, and the listener it holds was built with this activity.
     * Clearing it stops the manager from calling back into a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appOpenManager != null) {
            appOpenManager.listener = null;
        }
        // The polling timer must not move on from a screen that is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only passes the focus change on to the superclass.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
