/*
 * Shows an exit screen of recommended apps in a three-column grid, with a native ad above it taken
 * from loaders that the splash screen filled. onCreate picks the ad loader from the stored
 * mediation setting. It then either draws the list from the JSON cached in AppConfig or fetches it
 * again with fetchRecommendedApps. Both paths end in populateApps, which parses the JSON into
 * apps, shows only entries of type "2", and may open the upgrade dialog. A successful fetch writes
 * the response and the day it arrived back to AppConfig, so later launches reuse it until the day
 * changes. Leaving by Back waits for the back-ad callback before finishing.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import unnamed.ApiUrls;
import unnamed.AppConfig;
import unnamed.BannerAdHelper;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.CreateBannerListener;
import unnamed.CreateNativeListener;
import unnamed.DialogBannerListener;
import unnamed.DialogNativeListener;
import unnamed.NetworkUtils;
import unnamed.NoClickListener;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;
import com.android.volley.RequestQueue;
import unnamed.VolleyClient;
import unnamed.YesClickListener;

public class RecomendedAppsDialog extends BaseActivity {
    /**
     * Read once in onCreate from the "Mediation" setting, default "0". In both onCreate and
     * loadAds, "0" selects the BannerAdHelper path and any other value selects the BannerAdLoader
     * path.
     */
    public String MediationType;
    /**
     * loadAds reaches this through the instance, so it only holds a view after onCreate has
     * assigned it.
     */
    public LinearLayout adContainer;
    public ProgressBar progressBar;
    public static final int ZERO_VALUE = 0;

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    /**
     * Filled by populateApps. Entries are appended and never cleared here, so a second
     * populateApps call on the same instance would add the list again.
     */
    public ArrayList<RecommendedApp> apps = new ArrayList<>();


    public ImageView btnYes;
    /**
     * Day-only pattern in the default locale. Both the stored cache date and today go through it,
     * so comparisons ignore the time of day.
     */
    public SimpleDateFormat dateFormatcheck = new SimpleDateFormat("dd-MMM-yyyy");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        setContentView(R.layout.recomended_apps_dialog);

        LinearLayout llMain = (LinearLayout) findViewById(R.id.linearMain_RecomendedActivity);
        llMain.setLayoutParams(llMain.getLayoutParams());

        progressBar = findViewById(R.id.progress_HistoryLoader);

        //change the status bar color
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        MediationType = AppConfig.getString("Mediation", "0");
        btnYes = findViewById(R.id.txtYes);
        ImageView btnNo = findViewById(R.id.txtNo);
        btnNo.setOnClickListener(new NoClickListener(this));
        btnYes.setOnClickListener(new YesClickListener(this));
        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The grid of three columns is the layout the list actually uses.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        adContainer = (LinearLayout) findViewById(R.id.hscrollContainer2);
        if (MediationType.equals("0")) {
            BannerAdHelper admobInter_Splash = Splash_Screen.admobNativeLoader;
            // Only an ad the splash screen has already loaded is shown here. With nativeAd null,
            // adContainer is left untouched. The listener is replaced only after showAd has run.
            if (admobInter_Splash.nativeAd != null) {

                admobInter_Splash.showAd(this, adContainer, "13");
                admobInter_Splash.listener = new DialogBannerListener(RecomendedAppsDialog.this);
            }
        } else {
            // Non-zero mediation uses the splash screen's other loader with the same rule: nothing
            // is shown unless it already holds a nativeAd.
            BannerAdLoader nativeAds = Splash_Screen.nativeAdLoader;
            if (nativeAds.nativeAd != null) {

                nativeAds.showAd(nativeAds.nativeAd, this, adContainer, "21");
                nativeAds.listener = new DialogNativeListener(RecomendedAppsDialog.this);
            }
        }

        // The cache is used only when both the JSON and its date are non-empty; if either is
        // missing, the list is fetched right away.
        String recData = AppConfig.getString("rec_data", "");
        String recDate = AppConfig.getString("recommanded_date", "");
        if (!recDate.equals("") && !recData.equals("")) {

            Date strDate = null;
            Date strCurrentDate = null;
            try {
                strDate = dateFormatcheck.parse(recDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                strCurrentDate = dateFormatcheck.parse(getCurrentDate());


            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The cache counts as expired when the stored day is strictly earlier than today. A
            // date saved yesterday compares below zero and triggers a refetch, while one saved
            // today compares equal and the cached JSON is used. If either parse failed, the null
            // date makes compareTo throw, which lands in the catch and counts as not expired.
            boolean isCacheUpExpire = false;
            try {
                if (strDate.compareTo(strCurrentDate) < 0) {
                    System.out.println("strCurrentDate is Greater than strDate");
                    isCacheUpExpire = true;
                } else {
                    isCacheUpExpire = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isCacheUpExpire = false;
            }
            if (isCacheUpExpire) {
                fetchRecommendedApps();
            } else {
                // Cached text that is not valid JSON is only logged, leaving the grid empty with
                // no fetch.
                try {
                    JSONObject jResObj = new JSONObject(recData);
                    populateApps(jResObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            fetchRecommendedApps();
        }
    }

    /**
     * Formats the current time with dateFormatcheck, giving the same string form that
     * fetchRecommendedApps stores and onCreate parses back.
     */
    public final String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        String formattedDate = dateFormatcheck.format(calendar.getTime());
        return formattedDate;
    }


    /**
     * With no network nothing happens: no request is made, the progress bar is not shown, and the
     * grid stays empty.
     */
    public final void fetchRecommendedApps() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);

            RequestQueue queue = VolleyClient.getRequestQueue(RecomendedAppsDialog.this);
            StringRequest sr = new StringRequest(Request.Method.POST, ApiUrls.buildUrl("/recommended"),
                    new Response.Listener() {
                        @Override
                        public void onResponse(final Object response) {
                            try {
                                // Parsing comes before the writes, so a body that is not JSON is
                                // never cached and the stored date is not advanced.
                                JSONObject jResObj = new JSONObject((String) response);
                                progressBar.setVisibility(View.GONE);
                                AppConfig.putString("rec_data", response.toString());
                                AppConfig.putString("recommanded_date", getCurrentDate());
                                populateApps(jResObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                            }
                        }


                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {


                            // Failure only hides the spinner; the stored date and data are kept as
                            // they were.
                            progressBar.setVisibility(View.GONE);

                        }
                    }) {

                @Override
                public Map<String, String> getParams() {
                    // Volley sends these as form fields in the POST body.
                    Map<String, String> params = new HashMap<String, String>();
                    //pass parameters if any
                    params.put("app_code", "YOUR_APP_CODE");
                    params.put("android_id", "1234");
                    return params;
                }
            };
            queue.getCache().clear();
            queue.add(sr);
        }
    }

    public final void populateApps(JSONObject jResObj) {
        try {
            // App_Version is required: if it is missing, getString throws and the outer catch
            // skips both the list and the upgrade check.
            AppConfig.putString("app_version", jResObj.getString("App_Version"));

            progressBar.setVisibility(View.GONE);
            JSONArray jObjCode;

            // A missing field in any entry stops the loop there; entries parsed before it stay in
            // apps and are still shown.
            try {
                jObjCode = jResObj.getJSONArray("RecomendedApps");
                for (int i = 0; i < jObjCode.length(); i++) {
                    JSONObject selected = jObjCode.getJSONObject(i);

                    RecommendedApp re_app = new RecommendedApp();
                    re_app.name = selected.getString("name");
                    re_app.icon = selected.getString("icon");
                    re_app.icon2 = selected.getString("icon2");
                    re_app.icon3 = selected.getString("icon3");
                    re_app.link = selected.getString("link");
                    re_app.type = selected.getString("type");
                    apps.add(re_app);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only type "2" entries reach the adapter; entries of other types are parsed but not
            // displayed.
            ArrayList<RecommendedApp> landscape_apps = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i).type.equals("2")) {
                    landscape_apps.add(apps.get(i));
                }
            }

            RecommendedAppsAdapter adapter = new RecommendedAppsAdapter(RecomendedAppsDialog.this, landscape_apps, 7, "1");
            recyclerView.setAdapter(adapter);

            // The value checked is the App_Version just stored. "1.5" gives 1.5 > 1.3 and opens
            // the dialog, "1.3" does not, and a non-numeric value throws a NumberFormatException
            // that is caught below.
            if (!AppConfig.getString("app_version", "1.4").isEmpty()) {
                if (Double.parseDouble(AppConfig.getString("app_version", "1.4")) > Double.parseDouble("1.3")) {
                    showUpgradeDialog();
                }
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a cancelable dialog with no title. OK opens this package's store page through the
     * market scheme and then closes; Remind later only closes.
     */
    public final void showUpgradeDialog() {
        // custom dialog
        final Dialog upgradeDialog = new Dialog(this);
        upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        upgradeDialog.setCancelable(true);
        upgradeDialog.setContentView(R.layout.upgrade_version_dailog_activity);

        // set the custom dialog components
        TextView ok = upgradeDialog.findViewById(R.id.txtOK);
        TextView reminder = upgradeDialog.findViewById(R.id.txtREMINDLATER);
        // if button is clicked, close the custom dialog
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                startActivity(browser);
                upgradeDialog.dismiss();
            }
        });
        reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeDialog.dismiss();
            }
        });


        upgradeDialog.show();
        // The window is sized after show() so it spans the full width with content height.
        Window window = upgradeDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onBackPressed() {
        // finish() runs only from the ad callback, so the screen stays open until showBackAd
        // reports completion.
        Admob_Full_AD_New.getInstance().showBackAd(RecomendedAppsDialog.this, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        // ad_check_resume is "0" while this screen is paused and "1" once it resumes.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");

    }

    /**
     * Loads or shows the ad again in the given screen's adContainer, then installs a Create*
     * listener in place of the Dialog* one that onCreate set. It chooses the branch by the same
     * "0" mediation rule as onCreate.
     */
    public static void loadAds(RecomendedAppsDialog recomendedAppsDialog) {

        if (recomendedAppsDialog.MediationType.equals("0")) {
            BannerAdHelper admobInter_Splash = Splash_Screen.admobNativeLoader;
            admobInter_Splash.loadAd(recomendedAppsDialog, recomendedAppsDialog.adContainer, "13");
            admobInter_Splash.listener = new CreateBannerListener(recomendedAppsDialog);
        } else {
            BannerAdLoader nativeAds = Splash_Screen.nativeAdLoader;
            nativeAds.showAd(nativeAds.nativeAd, recomendedAppsDialog, recomendedAppsDialog.adContainer, "21");
            nativeAds.listener = new CreateNativeListener(recomendedAppsDialog);
        }

    }
}
