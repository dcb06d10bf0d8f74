/*
 * Picks and shows one full-screen Google Mobile Ads ad, either an interstitial or an app-open ad,
 * from three numbered slots. When none of the chosen slots holds a loaded ad, it falls back to a
 * promotional dialog instead. A single shared instance keeps six loaded-ad fields, the pending
 * AdCallback and a static dialog. The load methods fill those fields asynchronously, and showAd or
 * showBackAd read them later in an order chosen by config values. Each show method rebuilds the
 * dialog, stores the callback, and then either skips by counter or walks the slots. The stored
 * callback runs when a shown ad is dismissed or fails to show, when the dialog is closed, or at
 * once on a skip, and each of these paths clears it afterwards.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;
import java.util.Random;

import unnamed.AppConfig;
import unnamed.AdState;
import unnamed.AdObserver;

/**
 * Callers reach this class through getInstance, so every screen that uses it shares the same six
 * ad fields, load callbacks and pending callback. The show counters are not kept here; they are
 * read from and written to AppConfig on each show call.
 */
public class Admob_Full_AD_New implements AdObserver {

    /**
     * Created lazily by getInstance. The field is public and non-final, so code outside this class
     * can also replace it.
     */
    public static Admob_Full_AD_New instance;
    /**
     * Interstitial slots 1 to 3. A slot is null until its load succeeds. It is set back to null
     * when its ad unit id is empty, when the load fails, when the ad is shown, or when showing
     * fails. A non-null value is therefore a loaded ad that has not yet been shown.
     */
    public InterstitialAd interstitialFull1;
    public InterstitialAd interstitialFull2;
    public InterstitialAd interstitialFull3;
    /**
     * App-open slots 1 to 3, filled by loadAppOpenAd1, 2 and 3. They follow the same null rules as
     * the interstitial fields.
     */
    public AppOpenAd openAd1 = null;
    public AppOpenAd openAd2 = null;
    public AppOpenAd openAd3 = null;
    /**
     * Each app-open loader assigns a new callback to its own field on every call with a non-empty
     * unit id, then passes that same object to AppOpenAd.load. Nothing else in this class reads
     * these fields.
     */
    public AppOpenAd.AppOpenAdLoadCallback openLoadCallback1, openLoadCallback2, openLoadCallback3;
    /**
     * Static, so one dialog reference is shared across instances. Each showQurekaDialog call that
     * passes the showing check replaces it. The ad dismissal listeners call dismiss on whatever
     * dialog this refers to at the moment they fire, which may be a dialog built by a later show
     * call.
     */
    public static Dialog dialog;
    /**
     * The pending continuation. A show method stores it, and whichever path ends the attempt first
     * runs it and sets it to null, so a later event on another path finds null and does nothing. A
     * new show call overwrites a callback that is still pending.
     */
    public AdCallback callback;

    /**
     * Invoked at most once per stored callback: after an ad closes or fails to show, after the
     * fallback dialog's close button is tapped, or straight away when a show call skips.
     */
    public interface AdCallback {
        void onComplete();
    }

    /**
     * Creates the instance on the first call and returns the same one on later calls, unless the
     * public field has been reassigned in between.
     */
    public static Admob_Full_AD_New getInstance() {
        if (instance == null) {
            instance = new Admob_Full_AD_New();
        }
        return instance;
    }

    /**
     * Builds the fallback dialog and wires its two click targets, but does not show it. showAd and
     * showBackAd show it only when no ad is ready. Each call replaces the static dialog with a new
     * one bound to the given activity; none is built while one is showing, so its close button
     * keeps working.
     */
    public void showQurekaDialog(Activity activity) {
        // AdState.dialogShowing is set by the show methods just before dialog.show. In this class
        // it is cleared only by the close button below. A dialog that is on screen therefore
        // blocks every rebuild until the user closes it.
        if (AdState.dialogShowing) {
            return;
        }
        // The new dialog belongs to this activity's window. The link listener below also captures
        // this activity and uses it to call startActivity.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, the back key and outside taps cannot close the dialog. The close
        // button is then the only path in this class that clears the showing flag and runs the
        // pending callback from the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.z_dialog_qureka_lite);
        Window window = dialog.getWindow();
        // Window attributes are copied out, changed and written back as one set. This lets the
        // gravity and flag changes apply together in a single setAttributes call.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears only the blur bit with an inverted mask and leaves every other window flag as it
        // was.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // The width is set to match the screen and the height wraps the layout. The transparent
        // background below removes the default dialog frame, so only the layout's own image and
        // close button are visible.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView closeBtn = dialog.findViewById(R.id.close_btn);
        RelativeLayout quereka_ll = dialog.findViewById(R.id.qureka_ll);
        // nextInt(5) returns 0 to 4, so number lies between 1 and 5. For example, a draw of 0
        // gives number 1 and the first background, and a draw of 4 gives number 5 and the fifth
        // background.
        int number = new Random().nextInt(5) + 1;
        if (number == 1) {
            quereka_ll.setBackground(activity.getResources().getDrawable(R.drawable.z_qureka_lite_full_1));
        } else if (number == 2) {
            quereka_ll.setBackground(activity.getResources().getDrawable(R.drawable.z_qureka_lite_full_2));
        } else if (number == 3) {
            quereka_ll.setBackground(activity.getResources().getDrawable(R.drawable.z_qureka_lite_full_3));
        } else if (number == 4) {
            quereka_ll.setBackground(activity.getResources().getDrawable(R.drawable.z_qureka_lite_full_4));
        } else if (number == 5) {
            quereka_ll.setBackground(activity.getResources().getDrawable(R.drawable.z_qureka_lite_full_5));
        } else if (number == 6) {
            quereka_ll.setBackground(activity.getResources().getDrawable(R.drawable.z_qureka_lite_full_6));
        } else {
            quereka_ll.setBackground(activity.getResources().getDrawable(R.drawable.z_qureka_lite_full_1));
        }
        // Tapping the image opens the link stored in AppConfig, read at tap time rather than when
        // the dialog is built. The dialog stays open after the tap, so the showing flag and the
        // pending callback are left untouched.
        quereka_ll.setOnClickListener(view -> {
            // setPackage limits resolution of the view intent to the one package named, so the
            // system does not offer a chooser between apps.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
            // dialog is the static field, which still refers to the current dialog here. The tap
            // only writes "0" to ad_check_resume, the same value the show paths write when the
            // dialog appears.
            if (dialog != null) {
                AppConfig.putString("ad_check_resume", "0");
            }
        });


        // The close button is the only way this class ends a dialog session. It undoes the showing
        // flag, dismisses the dialog, and hands control back to the caller.
        closeBtn.setOnClickListener(view -> {
            // The flag is cleared before the dismiss. This lets the very next show call rebuild
            // the dialog instead of returning early in showQurekaDialog.
            AdState.dialogShowing = false;
            if (dialog != null) {
                dialog.dismiss();
                // ad_check_resume returns to "1" only on close. Both show paths and the link tap
                // set it to "0".
                AppConfig.putString("ad_check_resume", "1");
            }
            // Runs and then clears the callback, so a late ad dismissal event for the same show
            // call finds null and does not run it a second time.
            if (callback != null) {
                callback.onComplete();
                callback = null;
            }
        });
    }

    /**
     * Used by the three app-open loaders. The interstitial loaders build an identical plain
     * request inline instead of calling this.
     */
    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * Loads interstitial slot 1 and returns at once. The field is filled later by the load
     * callback, so a showAd call made in the same pass still sees the old value.
     * MobileAds.initialize is called on each load with a listener that does nothing, and the load
     * request is not made to wait for it.
     */
    public void loadInterstitial1(Activity activity) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The unit id comes from the config key google_app_full, with an empty default when the
        // key is missing. An empty id clears the slot and sends no request.
        String adUnitId = AppConfig.getString("google_app_full", "");
        if (adUnitId.equals("")) {
            interstitialFull1 = null;
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The request carries no targeting or extras. The result arrives through exactly one
            // of the two methods of this anonymous callback.
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed load leaves the slot empty. Nothing here retries, so the slot stays
                    // null until some caller runs this loader again.
                    interstitialFull1 = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The listener is attached right after the ad is stored, before any show call
                    // can use it. It reads the class fields when it fires, not values captured at
                    // load time.
                    interstitialFull1 = interstitialAd;
                    interstitialFull1.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // This runs after the ad that the latest show call displayed is
                            // closed. That show call had built a fresh dialog but not shown it,
                            // and dismissing a dialog that is not showing has no visible effect.
                            // The slot is not cleared here because the showed callback has already
                            // set it to null.
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onComplete();
                                callback = null;
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show empties the slot and hands control back, as a dismissal does.
                            interstitialFull1 = null;
                            if (callback != null) {
                                callback.onComplete();
                                callback = null;
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the slot as soon as the ad appears means each loaded ad is
                            // shown at most once. Inside this class, only the all-miss branches of
                            // showAd load it again.
                            interstitialFull1 = null;
                        }
                    });
                }
            });
        }
    }

    /**
     * Same flow as loadInterstitial1, but for slot 3: it reads google_app_full3 and writes
     * interstitialFull3. It is declared before loadInterstitial2, so the order in the file does
     * not follow the slot numbers.
     */
    public void loadInterstitial3(Activity activity) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // An empty unit id leaves slot 3 null and sends no request, so showAd treats slot 3 in
        // interstitial form as always missing while that key is empty.
        String adUnitId = AppConfig.getString("google_app_full3", "");
        if (adUnitId.equals("")) {
            interstitialFull3 = null;
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Slot 3 stays null after a failed load until the next call to this loader.
                    interstitialFull3 = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Stored first, then given its show listener through the same field, exactly
                    // as slot 1 does.
                    interstitialFull3 = interstitialAd;
                    interstitialFull3.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismisses whatever dialog the static field refers to when this ad
                            // closes, then returns control through the pending callback.
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onComplete();
                                callback = null;
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show empties the slot and hands control back, as a dismissal does.
                            interstitialFull3 = null;
                            if (callback != null) {
                                callback.onComplete();
                                callback = null;
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Once shown, slot 3 is empty until reloaded, so the next showAd walk
                            // moves past it.
                            interstitialFull3 = null;
                        }
                    });
                }
            });
        }
    }

    /**
     * Same flow as loadInterstitial1 for slot 2, using the key google_app_full2 and the field
     * interstitialFull2.
     */
    public void loadInterstitial2(Activity activity) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // If google_app_full2 is empty, slot 2 in interstitial form never fills, and showAd falls
        // through to the next slot in its order.
        String adUnitId = AppConfig.getString("google_app_full2", "");
        if (adUnitId.equals("")) {
            interstitialFull2 = null;
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed load leaves slot 2 null until some caller loads it again.
                    interstitialFull2 = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The ad is stored before its listener is set, and the listener is set through
                    // the field itself.
                    interstitialFull2 = interstitialAd;
                    interstitialFull2.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The static dialog is dismissed on close, and the pending callback
                            // then runs once and is cleared.
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onComplete();
                                callback = null;
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show empties the slot and hands control back, as a dismissal does.
                            interstitialFull2 = null;
                            if (callback != null) {
                                callback.onComplete();
                                callback = null;
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Shown once, then empty.
                            interstitialFull2 = null;
                        }
                    });
                }
            });
        }
    }

    /**
     * App-open counterpart of the interstitial loaders for slot 1. It reads the unit id from
     * open_ad, requests a portrait ad, and attaches the same close, failure and show handling.
     * Unlike the interstitial loaders, it does not call MobileAds.initialize.
     */
    public void loadAppOpenAd1(Activity activity) {
        // The key is read twice, here and again at the load call. Both reads use the same empty
        // default, so an empty id clears the slot and no request is made.
        if (AppConfig.getString("open_ad", "").equals("")) {
            openAd1 = null;
        } else {
            // The load callback is built before the request, kept in openLoadCallback1, and then
            // handed to AppOpenAd.load below. Each call replaces the previous callback object in
            // the field.
            openLoadCallback1 = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    // The slot is set first, and the show listener is then attached through the
                    // field, which relies on this assignment having just happened.
                    openAd1 = appOpenAd;
                    new Date().getTime();
                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // The ad closed normally: the static dialog is dismissed and
                                    // the caller continues through the pending callback.
                                    dialog.dismiss();
                                    if (callback != null) {
                                        callback.onComplete();
                                        callback = null;
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // A failed show empties the slot and hands control back, as a dismissal does.
                                    openAd1 = null;
                                    if (callback != null) {
                                        callback.onComplete();
                                        callback = null;
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // A shown app-open ad is cleared just as an interstitial is,
                                    // so each loaded ad is shown at most once.
                                    openAd1 = null;
                                }
                            };
                    // The listener is attached only after openAd1 holds the new ad. If the two
                    // statements were swapped, the listener would be set on the old value of the
                    // field.
                    openAd1.setFullScreenContentCallback(fullScreenContentCallback);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // On a failed load the slot is cleared. showAd then treats slot 1 in app-open
                    // form as missing and moves on.
                    openAd1 = null;
                }
            };

            // A plain request with no extras, identical to the one the interstitial loaders build
            // inline.
            AdRequest request = buildAdRequest();
            // Every app-open load here requests portrait orientation. The unit id is read again
            // from the same key checked above.
            AppOpenAd.load(
                    activity, AppConfig.getString("open_ad", ""), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, openLoadCallback1);

        }
    }

    /**
     * Slot 3 version of loadAppOpenAd1. It reads open_ad3 and writes openAd3 and
     * openLoadCallback3, with the same null rules and the same listener behaviour.
     */
    public void loadAppOpenAd3(Activity activity) {
        // An empty open_ad3 clears slot 3 in app-open form and sends no request.
        if (AppConfig.getString("open_ad3", "").equals("")) {
            openAd3 = null;
        } else {
            openLoadCallback3 = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    // Stored first, then given its listener two statements later, as in slot 1.
                    openAd3 = appOpenAd;
                    new Date().getTime();
                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    dialog.dismiss();
                                    if (callback != null) {
                                        callback.onComplete();
                                        callback = null;
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // A failed show empties the slot and hands control back, as a dismissal does.
                                    openAd3 = null;
                                    if (callback != null) {
                                        callback.onComplete();
                                        callback = null;
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared on show so slot 3 is used once per load.
                                    openAd3 = null;
                                }
                            };
                    openAd3.setFullScreenContentCallback(fullScreenContentCallback);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed load leaves slot 3 null until the loader runs again.
                    openAd3 = null;
                }
            };

            // Uses the shared request builder, the same as the other two app-open loaders.
            AdRequest request = buildAdRequest();
            AppOpenAd.load(
                    activity, AppConfig.getString("open_ad3", ""), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, openLoadCallback3);

        }
    }

    /**
     * Slot 2 version of loadAppOpenAd1. It reads open_ad2 and writes openAd2 and
     * openLoadCallback2.
     */
    public void loadAppOpenAd2(Activity activity) {
        // An empty open_ad2 clears slot 2 and skips the request.
        if (AppConfig.getString("open_ad2", "").equals("")) {

            openAd2 = null;
        } else {
            openLoadCallback2 = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    // The ad is stored before its listener is attached, in the same order as slots
                    // 1 and 3.
                    openAd2 = appOpenAd;
                    new Date().getTime();
                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    dialog.dismiss();
                                    if (callback != null) {
                                        callback.onComplete();
                                        callback = null;
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // A failed show empties the slot and hands control back, as a dismissal does.
                                    openAd2 = null;
                                    if (callback != null) {
                                        callback.onComplete();
                                        callback = null;
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // A shown app-open ad in slot 2 is used once, and then slot 2
                                    // stays empty until reloaded.
                                    openAd2 = null;
                                }
                            };
                    openAd2.setFullScreenContentCallback(fullScreenContentCallback);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Failed load: slot 2 stays null.
                    openAd2 = null;
                }
            };
            // Same plain request as the other app-open loaders.
            AdRequest request = buildAdRequest();
            AppOpenAd.load(
                    activity, AppConfig.getString("open_ad2", ""), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, openLoadCallback2);

        }
    }

    /**
     * Shows a full-screen ad on a forward step when the counter says one is due, and otherwise
     * runs adCallback at once. It walks three slots in an order set by ad_forward_type and shows
     * the first loaded ad it finds. If all three are empty, it starts fresh loads for those three
     * slots and shows the fallback dialog instead.
     */
    public void showAd(Activity activity, AdCallback adCallback) {
        // The dialog is rebuilt on every call while none is showing, before any branch can show it,
        // so the static dialog field refers to the dialog on screen. The ad dismissal callbacks
        // dismiss it too. The listeners read callback when they fire, so assigning it after the
        // build is enough.
        showQurekaDialog(activity);
        // Overwrites any callback still pending from an earlier call before the counter is
        // checked.
        callback = adCallback;
        // count is the number of calls since the last attempt; it starts at 1 and is reset to 1 on
        // each attempt. ad_count is how many calls make one attempt, defaulting to 2.
        int count = AppConfig.getInt("count", 1);
        // Worked example with the defaults. The first call has count 1, and 2 <= 1 is false, so it
        // stores count 2 and skips. The second call has 2 <= 2, so it resets count to 1 and tries
        // to show an ad.
        int ad_count = AppConfig.getInt("ad_count", 2);

        // While the fallback dialog is on screen, the call takes the skip branch: it adds one to
        // the counter and runs the callback straight away. With ad_count at 1 or less and no
        // dialog showing, every call makes an attempt.
        if (ad_count <= count && !AdState.dialogShowing) {
            // The reset comes before any slot is tried. A call therefore counts as an attempt even
            // when every slot is empty and only the dialog appears.
            AppConfig.putInt("count", 1);
            // The order key selects the slot order: 0 tries slots 1, 2, 3; 1 tries 2, 1, 3; 2
            // tries 3, 1, 2. Any other value matches none of the branches, so the counter is
            // reset, nothing is shown, and the callback stays stored.
            int ad_forward_type = AppConfig.getInt("ad_forward_type", 0);
            // A position value of 0 selects the interstitial slot, any other value the app-open slot
            int ad_Forward_1 = AppConfig.getInt("position1", 0);
            // Example: with type 0, position1 = 0, position2 = 4 and position3 = 0, the walk tries
            // interstitialFull1, then openAd2, then interstitialFull3, and shows the first one
            // that is non-null.
            int ad_Forward_2 = AppConfig.getInt("position2", 0);
            // The positions are read once per attempt, so a config change takes effect on the next
            // call.
            int ad_Forward_3 = AppConfig.getInt("position3", 0);

            // Each nesting level checks one slot. The first non-null field is shown and ends the
            // walk, and that ad's listener later runs the callback when it closes or fails.
            if (ad_forward_type == 0) {
                if (ad_Forward_1 == 0) {
                    // Slot 1 in interstitial form is the first choice for type 0 when position1 is
                    // 0.
                    if (interstitialFull1 != null) {
                        interstitialFull1.show(activity);
                    } else {
                        if (ad_Forward_2 == 0) {
                            if (interstitialFull2 != null) {
                                interstitialFull2.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        // All three checked slots were empty, so each one is
                                        // reloaded in the form its position chose. The loads
                                        // finish later, so this call shows the dialog, and a later
                                        // call can use the new ads.
                                        loadInterstitial1(activity);
                                        loadInterstitial2(activity);
                                        loadInterstitial3(activity);
                                        // The dialog was rebuilt at the top of this call because
                                        // the flag was clear, so both checks normally pass here.
                                        if (dialog != null && !AdState.dialogShowing) {
                                            // The flag is set before show. Any show call made
                                            // while this dialog is up then skips the rebuild and
                                            // takes the counter-skip branch.
                                            AdState.dialogShowing = true;
                                            // ad_check_resume is "0" while the dialog is on
                                            // screen, and the close button writes "1".
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    // position3 is non-zero, so slot 3 is tried as an app-open ad.
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        // Reloads interstitial slots 1 and 2 and app-open slot 3,
                                        // matching the forms just found empty.
                                        loadInterstitial1(activity);
                                        loadInterstitial2(activity);
                                        loadAppOpenAd3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            // position2 is non-zero, so slot 2 is the app-open ad. If it is empty,
                            // the walk goes on to slot 3.
                            if (openAd2 != null) {
                                openAd2.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        // Reloads slots 1 and 3 as interstitials and slot 2 as an
                                        // app-open ad. The call order only decides which request
                                        // is sent first.
                                        loadInterstitial1(activity);
                                        loadInterstitial3(activity);
                                        loadAppOpenAd2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        // All three slots were app-open or interstitial as their
                                        // positions chose and all were empty. Interstitial 1 and
                                        // app-open slots 3 and 2 are reloaded.
                                        loadInterstitial1(activity);
                                        loadAppOpenAd3(activity);
                                        loadAppOpenAd2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // position1 is non-zero, so slot 1 is the app-open ad, and the same sub-walk
                    // over slots 2 and then 3 follows if it is empty.
                    if (openAd1 != null) {
                        openAd1.show(activity);
                    } else {
                        if (ad_Forward_2 == 0) {
                            if (interstitialFull2 != null) {
                                interstitialFull2.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        // Reload for the forms interstitial 3, interstitial 2 and
                                        // app-open 1, then the dialog is shown.
                                        loadInterstitial3(activity);
                                        loadInterstitial2(activity);
                                        loadAppOpenAd1(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        // Reload for interstitial 2 and app-open slots 1 and 3.
                                        loadInterstitial2(activity);
                                        loadAppOpenAd1(activity);
                                        loadAppOpenAd3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            if (openAd2 != null) {
                                openAd2.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        // Reload for app-open slots 1 and 2 and interstitial 3.
                                        loadAppOpenAd1(activity);
                                        loadAppOpenAd2(activity);
                                        loadInterstitial3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        // Every position was non-zero, so all three app-open slots
                                        // are reloaded and no interstitial load runs.
                                        loadAppOpenAd1(activity);
                                        loadAppOpenAd2(activity);
                                        loadAppOpenAd3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (ad_forward_type == 1) {
                // Type 1 starts with slot 2, then tries slot 1, and leaves slot 3 for last.
                if (ad_Forward_2 == 0) {
                    if (interstitialFull2 != null) {
                        interstitialFull2.show(activity);
                    } else {
                        if (ad_Forward_1 == 0) {
                            if (interstitialFull1 != null) {
                                interstitialFull1.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        // All empty under order 2, 1, 3: the three interstitial
                                        // slots are reloaded in that order before the dialog
                                        // appears.
                                        loadInterstitial2(activity);
                                        loadInterstitial1(activity);
                                        loadInterstitial3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        loadInterstitial2(activity);
                                        loadInterstitial1(activity);
                                        loadAppOpenAd3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            // position1 is non-zero here, so after interstitial 2 the walk tries
                            // app-open slot 1 and then slot 3.
                            if (openAd1 != null) {
                                openAd1.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        loadInterstitial2(activity);
                                        loadInterstitial3(activity);
                                        loadAppOpenAd1(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        loadInterstitial2(activity);
                                        loadAppOpenAd1(activity);
                                        loadAppOpenAd3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Slot 2 in app-open form leads this branch. If it is empty, the walk moves to
                    // slot 1 and then slot 3.
                    if (openAd2 != null) {
                        openAd2.show(activity);
                    } else {
                        if (ad_Forward_1 == 0) {
                            if (interstitialFull1 != null) {
                                interstitialFull1.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        // Reload for app-open 2 and interstitials 1 and 3,
                                        // matching the forms checked on this path.
                                        loadAppOpenAd2(activity);
                                        loadInterstitial1(activity);
                                        loadInterstitial3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        loadAppOpenAd2(activity);
                                        loadInterstitial1(activity);
                                        loadAppOpenAd3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            if (openAd1 != null) {
                                openAd1.show(activity);
                            } else {
                                if (ad_Forward_3 == 0) {
                                    if (interstitialFull3 != null) {
                                        interstitialFull3.show(activity);
                                    } else {
                                        loadAppOpenAd2(activity);
                                        loadAppOpenAd1(activity);
                                        loadInterstitial3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd3 != null) {
                                        openAd3.show(activity);
                                    } else {
                                        // Every position was non-zero under order 2, 1, 3, so only
                                        // the app-open loaders run.
                                        loadAppOpenAd2(activity);
                                        loadAppOpenAd1(activity);
                                        loadAppOpenAd3(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (ad_forward_type == 2) {
                // Type 2 starts with slot 3, then tries slots 1 and 2.
                if (ad_Forward_3 == 0) {
                    if (interstitialFull3 != null) {
                        interstitialFull3.show(activity);
                    } else {
                        if (ad_Forward_1 == 0) {
                            if (interstitialFull1 != null) {
                                interstitialFull1.show(activity);
                            } else {
                                if (ad_Forward_2 == 0) {
                                    if (interstitialFull2 != null) {
                                        interstitialFull2.show(activity);
                                    } else {
                                        // All three interstitial slots were empty under order 3,
                                        // 1, 2, so they are reloaded in that order.
                                        loadInterstitial3(activity);
                                        loadInterstitial1(activity);
                                        loadInterstitial2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd2 != null) {
                                        openAd2.show(activity);
                                    } else {
                                        loadInterstitial3(activity);
                                        loadInterstitial1(activity);
                                        loadAppOpenAd2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Slot 1 is app-open on this path. If it is empty, slot 2 is tried in
                            // the form its position chose.
                            if (openAd1 != null) {
                                openAd1.show(activity);
                            } else {
                                if (ad_Forward_2 == 0) {
                                    if (interstitialFull2 != null) {
                                        interstitialFull2.show(activity);
                                    } else {
                                        loadInterstitial3(activity);
                                        loadAppOpenAd1(activity);
                                        loadInterstitial2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd2 != null) {
                                        openAd2.show(activity);
                                    } else {
                                        loadInterstitial3(activity);
                                        loadAppOpenAd1(activity);
                                        loadAppOpenAd2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Slot 3 is app-open here and leads the walk. Slots 1 and 2 follow.
                    if (openAd3 != null) {
                        openAd3.show(activity);
                    } else {
                        if (ad_Forward_1 == 0) {
                            if (interstitialFull1 != null) {
                                interstitialFull1.show(activity);
                            } else {
                                if (ad_Forward_2 == 0) {
                                    if (interstitialFull2 != null) {
                                        interstitialFull2.show(activity);
                                    } else {
                                        loadAppOpenAd3(activity);
                                        loadInterstitial1(activity);
                                        loadInterstitial2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd2 != null) {
                                        openAd2.show(activity);
                                    } else {
                                        loadAppOpenAd3(activity);
                                        loadInterstitial1(activity);
                                        loadAppOpenAd2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            if (openAd1 != null) {
                                openAd1.show(activity);
                            } else {
                                if (ad_Forward_2 == 0) {
                                    if (interstitialFull2 != null) {
                                        interstitialFull2.show(activity);
                                    } else {
                                        loadAppOpenAd3(activity);
                                        loadAppOpenAd1(activity);
                                        loadInterstitial2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (openAd2 != null) {
                                        openAd2.show(activity);
                                    } else {
                                        // All three positions were non-zero under order 3, 1, 2,
                                        // so all three app-open slots are reloaded.
                                        loadAppOpenAd3(activity);
                                        loadAppOpenAd1(activity);
                                        loadAppOpenAd2(activity);
                                        if (dialog != null && !AdState.dialogShowing) {
                                            AdState.dialogShowing = true;
                                            AppConfig.putString("ad_check_resume", "0");
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Skip branch: the counter grows by one and the caller continues at once with no ad
            // and no dialog. Example with ad_count 3: calls seeing count 1 and 2 skip, and the
            // call seeing 3 attempts and resets the count.
            AppConfig.putInt("count", count + 1);
            // The callback runs immediately on a skip and is cleared, so nothing later can run it
            // again.
            if (callback != null) {
                callback.onComplete();
                callback = null;
            }
        }
    }

    /**
     * Back-navigation version of showAd. It has its own counter keys and the order key
     * ad_back_type, and reads the same three position keys. Unlike showAd, it starts no loads when
     * every checked slot is empty; it only shows the dialog.
     */
    public void showBackAd(Activity activity, AdCallback adCallback) {
        // The dialog is rebuilt here under the same rule as in showAd, before the callback is
        // stored.
        showQurekaDialog(activity);
        callback = adCallback;
        // Threshold read from ad_total_back_count, default 1. A value of 0 turns back ads off, and
        // the callback then runs at once.
        int count_for_back = AppConfig.getInt("ad_total_back_count", 1);
        // Progress counter ad_back_count, starting at 1 and reset to 1 on each attempt.
        int back_count = AppConfig.getInt("ad_back_count", 1);

        if (count_for_back != 0) {
            // Example with threshold 3: back counts 1 and 2 skip and grow to 2 and 3, and count 3
            // attempts and resets to 1. With the default threshold of 1, every back call attempts,
            // unless the dialog is on screen.
            if (count_for_back <= back_count && !AdState.dialogShowing) {
                // The reset comes before the walk, so an attempt that ends on the dialog still
                // restarts the count.
                AppConfig.putInt("ad_back_count", 1);
                // Same order mapping as showAd: 0 gives 1, 2, 3; 1 gives 2, 1, 3; 2 gives 3, 1, 2.
                // Other values show nothing after the reset, and the callback stays stored.
                int ad_back_type = AppConfig.getInt("ad_back_type", 0);
                int ad_Forward_1 = AppConfig.getInt("position1", 0);
                int ad_Forward_2 = AppConfig.getInt("position2", 0);
                int ad_Forward_3 = AppConfig.getInt("position3", 0);

                // Order 1, 2, 3. Each slot is read as interstitial when its position is 0 and as
                // app-open otherwise.
                if (ad_back_type == 0) {
                    if (ad_Forward_1 == 0) {
                        if (interstitialFull1 != null) {
                            interstitialFull1.show(activity);
                        } else {
                            if (ad_Forward_2 == 0) {
                                if (interstitialFull2 != null) {
                                    interstitialFull2.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            // No reload happens on this method's all-miss path.
                                            // The slots stay empty until showAd's all-miss path or
                                            // a direct loader call fills them.
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (openAd2 != null) {
                                    openAd2.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // position1 is non-zero, so slot 1 is the app-open ad. If it is empty, the
                        // walk continues with slot 2.
                        if (openAd1 != null) {
                            openAd1.show(activity);
                        } else {
                            if (ad_Forward_2 == 0) {
                                if (interstitialFull2 != null) {
                                    interstitialFull2.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (openAd2 != null) {
                                    openAd2.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (ad_back_type == 1) {
                    // Order 2, 1, 3, checked the same way as in showAd, but ending on the dialog
                    // alone.
                    if (ad_Forward_2 == 0) {
                        if (interstitialFull2 != null) {
                            interstitialFull2.show(activity);
                        } else {
                            if (ad_Forward_1 == 0) {
                                if (interstitialFull1 != null) {
                                    interstitialFull1.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (openAd1 != null) {
                                    openAd1.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Slot 2 is app-open and leads. Slots 1 and 3 follow.
                        if (openAd2 != null) {
                            openAd2.show(activity);
                        } else {
                            if (ad_Forward_1 == 0) {
                                if (interstitialFull1 != null) {
                                    interstitialFull1.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (openAd1 != null) {
                                    openAd1.show(activity);
                                } else {
                                    if (ad_Forward_3 == 0) {
                                        if (interstitialFull3 != null) {
                                            interstitialFull3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd3 != null) {
                                            openAd3.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else if (ad_back_type == 2) {
                    // Order 3, 1, 2, ending on the dialog with no reload.
                    if (ad_Forward_3 == 0) {
                        if (interstitialFull3 != null) {
                            interstitialFull3.show(activity);
                        } else {
                            if (ad_Forward_1 == 0) {
                                if (interstitialFull1 != null) {
                                    interstitialFull1.show(activity);
                                } else {
                                    if (ad_Forward_2 == 0) {
                                        if (interstitialFull2 != null) {
                                            interstitialFull2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd2 != null) {
                                            openAd2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (openAd1 != null) {
                                    openAd1.show(activity);
                                } else {
                                    if (ad_Forward_2 == 0) {
                                        if (interstitialFull2 != null) {
                                            interstitialFull2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd2 != null) {
                                            openAd2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Slot 3 is app-open and leads this branch. Slots 1 and 2 follow.
                        if (openAd3 != null) {
                            openAd3.show(activity);
                        } else {
                            if (ad_Forward_1 == 0) {
                                if (interstitialFull1 != null) {
                                    interstitialFull1.show(activity);
                                } else {
                                    if (ad_Forward_2 == 0) {
                                        if (interstitialFull2 != null) {
                                            interstitialFull2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd2 != null) {
                                            openAd2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (openAd1 != null) {
                                    openAd1.show(activity);
                                } else {
                                    if (ad_Forward_2 == 0) {
                                        if (interstitialFull2 != null) {
                                            interstitialFull2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        if (openAd2 != null) {
                                            openAd2.show(activity);
                                        } else {
                                            if (dialog != null && !AdState.dialogShowing) {
                                                AdState.dialogShowing = true;
                                                AppConfig.putString("ad_check_resume", "0");
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Skip branch: the back counter grows by one and the caller continues at once.
                AppConfig.putInt("ad_back_count", back_count + 1);
                if (callback != null) {
                    callback.onComplete();
                    callback = null;
                }
            }
        } else {
            // The threshold is 0, so back ads are off. The counter is left unchanged and the
            // callback runs immediately.
            if (callback != null) {
                callback.onComplete();
                callback = null;
            }
        }
    }

    /**
     * A numbered slot and the activity it loads for; the slot callbacks in this package name them.
     */
    public static class Interstitial1Slot {
        public Admob_Full_AD_New admob;
        public Activity activity;
    }

    /**
     * Same two public fields as Interstitial1Slot. No code in this class creates or reads any of
     * these holders.
     */
    public static class Interstitial2Slot {
        public Admob_Full_AD_New admob;
        public Activity activity;
    }

    /**
     * Same shape as the other holders. It has only public fields and no behaviour.
     */
    public static class Interstitial3Slot {
        public Admob_Full_AD_New admob;
        public Activity activity;
    }

    /**
     * Holder with the same two public fields, named for app-open slot 1.
     */
    public static class AppOpen1Slot {
        public Admob_Full_AD_New admob;
        public Activity activity;
    }

    /**
     * Holder with the same two public fields, named for app-open slot 2.
     */
    public static class AppOpen2Slot {
        public Admob_Full_AD_New admob;
        public Activity activity;
    }

    /**
     * Holder with the same two public fields, named for app-open slot 3.
     */
    public static class AppOpen3Slot {
        public Admob_Full_AD_New admob;
        public Activity activity;
    }

}
