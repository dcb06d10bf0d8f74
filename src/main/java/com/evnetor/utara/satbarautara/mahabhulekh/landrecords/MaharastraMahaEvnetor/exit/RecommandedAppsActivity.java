/*
 * Shows the recommended-apps list as a full screen with a toolbar whose up arrow finishes it, in a
 * single-column grid. It shares the "rec_data" and "recommanded_date" cache with
 * RecomendedAppsDialog. onCreate reuses the stored JSON unless either value is empty or the stored
 * day is earlier than today; otherwise fetchRecommendedApps posts to the recommended endpoint and
 * saves the answer. populateApps turns the JSON into apps, passes only type "2" entries to the
 * adapter and may offer an upgrade. A failed fetch clears the stored date, so the next launch
 * fetches again.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.github.mylibrary.Notification.Push.FCMActivity;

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
import unnamed.AppConfig;
import unnamed.NetworkUtils;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;
import unnamed.ApiUrls;
import unnamed.VolleyClient;

public class RecommandedAppsActivity extends FCMActivity {


    public ProgressBar progressBar;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ArrayList<RecommendedApp> apps = new ArrayList<>();
    public Toolbar tool_bar;
    /**
     * Day-only pattern in the default locale. Storing and comparing through it makes the cache
     * last until the calendar day changes.
     */
    public SimpleDateFormat dateFormatcheck = new SimpleDateFormat("dd-MMM-yyyy");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        setContentView(R.layout.recomended_apps_activity_exit);
        LinearLayout llMain = (LinearLayout) findViewById(R.id.linearMain_RecomendedActivity);
        tool_bar = findViewById(R.id.tool_bar_apps);
        setSupportActionBar(tool_bar);

        // getSupportActionBar() returns the toolbar's bar here because setSupportActionBar was
        // just called.
        getSupportActionBar().setTitle("Highly Recommended");
        tool_bar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        llMain.setLayoutParams(llMain.getLayoutParams());
        progressBar = findViewById(R.id.progress_HistoryLoader);
        //change the status bar color
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);
        // One column, so each recommended app takes a full row.
        layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        String recData = AppConfig.getString("rec_data", "");
        String recDate = AppConfig.getString("recommanded_date", "");
        // Both cache values must be non-empty. The error path of fetchRecommendedApps blanks the
        // date, which sends the next launch straight to a fetch.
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

            // A stored day before today means the cache has expired. A date saved yesterday
            // compares negative and refetches, while one saved today compares zero and reuses the
            // cache. A failed parse leaves a null date, compareTo throws, and the catch treats the
            // cache as still valid.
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
     * Returns today in dateFormatcheck form, the value saved beside the response and parsed back
     * in onCreate.
     */
    public final String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        String formattedDate = dateFormatcheck.format(calendar.getTime());
        return formattedDate;
    }


    public final void fetchRecommendedApps() {
        // Without a network nothing is requested and the list stays empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);

            VolleyClient.getRequestQueue(RecommandedAppsActivity.this).add(new StringRequest(Request.Method.POST, ApiUrls.buildUrl("/recommended"),
                    new Response.Listener() {
                        @Override
                        public void onResponse(final Object response) {
                            try {
                                // The body is stored only after it parses as JSON, so a bad body
                                // never replaces the cache.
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
                            // Blanking the date forces a fresh fetch next time, even though
                            // rec_data keeps the older JSON.
                            AppConfig.putString("recommanded_date", "");


                            progressBar.setVisibility(View.GONE);

                        }
                    }) {

                @Override
                public Map<String, String> getParams() {
                    // Volley sends these as form fields of the POST.
                    Map<String, String> params = new HashMap<String, String>();
                    //pass parameters if any
                    params.put("app_code", "YOUR_APP_CODE");
                    params.put("android_id", "1234");
                    return params;
                }
            });
        }
    }

    public final void populateApps(JSONObject jResObj) {
        try {
            // A missing App_Version throws to the outer catch, so no list is shown and no upgrade
            // check runs.
            AppConfig.putString("app_version", jResObj.getString("App_Version"));

            progressBar.setVisibility(View.GONE);
            JSONArray jObjCode;

            try {
                // Entries are appended to apps, which is never cleared here. A missing field stops
                // the loop but keeps the entries read before it.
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

            // Only type "2" entries are displayed.
            ArrayList<RecommendedApp> landscape_apps = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i).type.equals("2")) {
                    landscape_apps.add(apps.get(i));
                }
            }

            RecommendedAppsAdapter adapter = new RecommendedAppsAdapter(RecommandedAppsActivity.this, landscape_apps, 5, "1");
            recyclerView.setAdapter(adapter);
            // Compares the App_Version just stored against 1.3: "1.5" opens the upgrade dialog,
            // "1.3" does not, and a non-numeric value is caught as a NumberFormatException.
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
     * Cancelable dialog with no title: OK opens this package's store page with a market URI and
     * closes, and Remind later just closes.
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
        // Width is set after show(), making the dialog full width with content height.
        Window window = upgradeDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow closes the screen; any other item falls through to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
