/*
 * Lists the districts of one state, scraped from a web page, and opens the sub-district list for
 * the tapped row. onCreate reads the state's "rank" and "population" extras, sets up a banner and
 * a horizontal native ad, wires the list, then starts VillageFetchTask. That task fetches baseUrl
 * + population with Jsoup off the main thread and turns table rows into maps for MapListAdapter.
 * Item taps, the refresh action and back each pass through a full-screen ad callback before
 * navigating. onPause and onResume toggle the shared "ad_check_resume" flag.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.tuyenmonkey.mkloader.MKLoader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BannerAdHelper;
import unnamed.BaseActivity;
import unnamed.DistrictHscrollAdListener;
import unnamed.MapListAdapter;

public class DistrictViseList_Activity extends BaseActivity {
    /**
     * One map per scraped row, keyed "rank", "country", "population" (the row's link) and "flag".
     * It is replaced on each fetch, and the click handler indexes it by list position.
     */
    public ArrayList<HashMap<String, String>> items;
    public MapListAdapter adapter;
    public Toolbar toolbar;
    public MKLoader progressLoader;
    public ListView listView;
    /**
     * The last tapped row; the ad callback reads it later, so it is assigned before showAd is
     * called.
     */
    public HashMap<String, String> selectedItem = new HashMap<>();
    public String baseUrl = "https://villagemap.in/";
    /**
     * Both come from the launching intent. population is the page link to fetch. rank goes to the
     * adapter and is forwarded to the next screen as "states".
     */
    public String rank, population;

    public LinearLayout bannerContainer;
    public LinearLayout hscrollContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.satesviselist_activity);

        progressLoader = findViewById(R.id.mProgressDialog);

        Intent intent = getIntent();
        rank = intent.getStringExtra("rank");
        population = intent.getStringExtra("population");

        LinearLayout banner = findViewById(R.id.hscrollContainer);

        String mediation_bnr = AppConfig.getString("Mediation", "0");


        // onResume calls both of these again, and it also runs right after onCreate, so on first
        // start each ad call runs twice.
        loadBannerAd();
        setupHscrollAd();

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setTitle("District");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // position indexes items directly, the same list the adapter was built from.
                selectedItem = items.get(position);
                // The list is marked non-clickable for 500 ms. The restoring Runnable is posted
                // first but runs only after the delay, so it always follows the
                // setClickable(false) below.
                new Handler().postDelayed(new Runnable() {public void run() {listView.setClickable(true);}}, 500);
                listView.setClickable(false);
                // The next screen opens only from onComplete, after the full-screen ad step
                // reports completion.
                Admob_Full_AD_New.getInstance().showAd(DistrictViseList_Activity.this, new Admob_Full_AD_New.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(DistrictViseList_Activity.this, SubDistrictViseList_Activity.class);
                        // Forwards the tapped district's rank text and link, plus this screen's
                        // state rank as "states".
                        intent.putExtra("rank",selectedItem.get("rank"));
                        intent.putExtra("population",selectedItem.get("population"));
                        intent.putExtra("states",rank);
                        startActivity(intent);

                    }
                });
            }
        });

        // Started after listView is assigned, because the task's onPostExecute sets the adapter on
        // it.
        new VillageFetchTask().execute();


    }

    /**
     * An "ad_banner_type" of "0" selects the standard banner; any other value selects the adaptive
     * one. In each case a cached ad is shown when the cache check is non-null, and otherwise a new
     * ad is requested into banner_container.
     */
    public final void loadBannerAd() {

        bannerContainer = findViewById(R.id.banner_container);
        String bannerType = AppConfig.getString("ad_banner_type", "0");

        if (bannerType.equals("0")) {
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

    }

    /**
     * Uses the single native-ad loader held by Splash_Screen. If its nativeAd is null, a new ad is
     * loaded; otherwise the loaded one is shown in hscrollContainer. Both paths overwrite the
     * loader's one listener, so the screen that called this last receives its events.
     */
    public final void setupHscrollAd() {
        hscrollContainer = findViewById(R.id.hscrollContainer);
        // Check if Ad is already loaded
        if (Splash_Screen.admobNativeLoader.nativeAd == null) {
            // Not loaded yet, load it
            Splash_Screen.admobNativeLoader.loadAd(this, hscrollContainer, "16");
            // Set listener
            Splash_Screen.admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailed() {
                }

                @Override
                public void onAdOpened() {
                    // When the ad is opened, a new ad is requested into this screen's container.
                    reloadHscrollAd(DistrictViseList_Activity.this);
                }

                @Override
                public void onAdClosed() {
                }
            };
        } else {
            // Already loaded, reload it and set listener
            Splash_Screen.admobNativeLoader.showAd(this, hscrollContainer, "16");
            Splash_Screen.admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailed() {
                }

                @Override
                public void onAdOpened() {
                    reloadHscrollAd(DistrictViseList_Activity.this);
                }

                @Override
                public void onAdClosed() {
                }
            };
        }
    }

    /**
     * Requests a new ad into the given activity's hscrollContainer and replaces the loader's
     * listener with a DistrictHscrollAdListener for that activity, instead of the inline listeners
     * above.
     */
    public static void reloadHscrollAd(DistrictViseList_Activity activity) {
            Splash_Screen.admobNativeLoader.loadAd(activity, activity.hscrollContainer, "16");
            Splash_Screen.admobNativeLoader.listener = new DistrictHscrollAdListener(activity);
        }

    @Override
    public void onBackPressed() {
        // The screen finishes only inside onComplete, so leaving depends on the back-ad step
        // calling it.
        Admob_Full_AD_New.getInstance().showBackAd(DistrictViseList_Activity.this, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.state_change, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar Up button reuses onBackPressed and therefore shows the same back ad.
            case android.R.id.home:
                onBackPressed();
                return true;

            // Refresh goes back to the state list. After the ad it starts StateViseList_Activity
            // and finishes this screen, because the state screen finished itself when it opened
            // this one.
            case R.id.action_refresh:
                new Handler().postDelayed(new Runnable() {public void run() {listView.setClickable(true);}}, 500);
                listView.setClickable(false);

                Admob_Full_AD_New.getInstance().showAd(DistrictViseList_Activity.this, new Admob_Full_AD_New.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(DistrictViseList_Activity.this, StateViseList_Activity.class);
                        startActivity(intent);
                        finish();

                    }
                });

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The flag is "0" while paused and "1" while resumed; StateViseList_Activity writes the
        // same key.
        AppConfig.putString( "ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppConfig.putString("ad_check_resume", "1");

        // Both ads are set up again on every resume, so the shared listener points back at this
        // screen.
        setupHscrollAd();

        loadBannerAd();
    }

    /**
     * A non-static inner task that writes the activity's items and adapter fields.
     */
    public class VillageFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLoader.isShown();
        }

        @Override
        public Void doInBackground(final Void... params) {
            // items is replaced before the request. An IOException can only come from get(), so on
            // a failed download items stays empty and an empty list is shown.
            items = new ArrayList<>();
            try {
                Document mDocument = Jsoup.connect(baseUrl + population).get();
                // Only tables with frame="box" are read. tr:gt(0) skips row 0 of each table, and a
                // row with fewer than two td cells is skipped.
                List<Element> tables = mDocument.body().select("table[frame=box]");

                for (Element element : tables) {
                    List<Element> subElements = element.select("tr:gt(0)");
                    for (Element subElement : subElements) {
                        final HashMap<String, String> rows = new HashMap<>();
                        final List<Element> contents = subElement.select("td");

                        // A row with fewer than two td cells is no district and is skipped.
                        if (contents.size() < 2) continue;
                        // Jsoup returns the href of the first matching link in the row, or an
                        // empty string if the row has none.
                        String link = subElement.select("a[href]").attr("href");
                        // For example, cells "1" and "Pune" with link "x.html" give {rank=1,
                        // country=Pune, population=x.html, flag=123}.
                        rows.put("rank", contents.get(0).text());
                        rows.put("country", contents.get(1).text());
                        rows.put("population", link);
                        rows.put("flag", "123");
                        items.add(rows);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(final Void result) {
            listView = findViewById(R.id.listview);
            // The adapter receives the state's rank from the intent along with the scraped rows.
            adapter = new MapListAdapter(DistrictViseList_Activity.this, items, rank,0);

            listView.setAdapter(adapter);
            // The loader is hidden only here, after the adapter is set. This happens even when
            // items is empty.
            progressLoader.setVisibility(View.GONE);
        }
    }

}
