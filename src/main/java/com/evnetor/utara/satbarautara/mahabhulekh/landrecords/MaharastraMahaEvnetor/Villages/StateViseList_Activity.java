/*
 * Lists states scraped from the site's root page and opens DistrictViseList_Activity for the
 * tapped state, finishing this screen. onCreate sets up the toolbar, loader and the same banner
 * and native ads as the district screen, wires the list, then starts StateFetchTask. The task
 * fetches baseUrl with Jsoup in the background, turns each qualifying table row into a map, and
 * hands the list to StateListAdapter on the main thread. Back and Up pass through the back ad
 * before finishing. onPause and onResume toggle the shared "ad_check_resume" flag.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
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
import unnamed.StateListAdapter;
import unnamed.StateHscrollAdListener;

public class StateViseList_Activity extends BaseActivity {
    /**
     * One map per state row, with keys "rank", "country", "population" (the state page link) and
     * "flag". It is replaced by each fetch and indexed by list position on tap.
     */
    public ArrayList<HashMap<String, String>> items;
    public StateListAdapter adapter;
    public Toolbar toolbar;
    public MKLoader progressLoader;
    public ListView listView;
    public HashMap<String, String> selectedItem = new HashMap<>();
    /**
     * Fetched as-is here; the district screen appends a state's link to this same address.
     */
    public String baseUrl = "https://villagemap.in/";
    public LinearLayout hscrollContainer, bannerContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.satesviselist_activity);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("State");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressLoader = findViewById(R.id.mProgressDialog);

        String mediation_bnr = AppConfig.getString("Mediation", "0");

        // onResume repeats both calls right after onCreate, so on first start each ad call runs
        // twice.
        loadBannerAd();
        setupHscrollAd();

        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Unlike the district screen, this tap opens the next screen directly, with no
                // full-screen ad.
                selectedItem = items.get(position);

                    Intent intent = new Intent(StateViseList_Activity.this, DistrictViseList_Activity.class);
                    // The district screen reads "population" as the page to fetch and "rank" as
                    // the state's rank.
                    intent.putExtra("rank", selectedItem.get("rank"));
                    intent.putExtra("population", selectedItem.get("population"));
                    startActivity(intent);
                    // This screen leaves the back stack, which is why the district screen's
                    // refresh action starts a new instance of it.
                    finish();
            }
        });

        new StateFetchTask().execute();
    }


    /**
     * Same ad selection as DistrictViseList_Activity.loadBannerAd: "ad_banner_type" "0" gives the
     * standard banner, other values the adaptive one, and a cached ad is used when one exists.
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
     * Shares Splash_Screen's single native-ad loader with the district screen. Each call
     * overwrites its listener, so only the screen that called last gets its events.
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
                    reloadHscrollAd(StateViseList_Activity.this);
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
                    reloadHscrollAd(StateViseList_Activity.this);
                }

                @Override
                public void onAdClosed() {
                }
            };
        }
    }

    /**
     * Requests a new ad into the given activity's container and hands the loader's events to a
     * StateHscrollAdListener for that activity.
     */
    public static void reloadHscrollAd(StateViseList_Activity activity) {
        Splash_Screen.admobNativeLoader.loadAd(activity, activity.hscrollContainer, "16");
        Splash_Screen.admobNativeLoader.listener = new StateHscrollAdListener(activity);
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only in onComplete, after the back-ad step reports completion.
        Admob_Full_AD_New.getInstance().showBackAd(StateViseList_Activity.this, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled; every other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The same flag and values as the district screen: "0" while paused, "1" while resumed.
        AppConfig.putString( "ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppConfig.putString("ad_check_resume", "1");

        // Running this on every resume takes the shared loader's listener back from any other
        // screen that set it.
        setupHscrollAd();

        loadBannerAd();
    }

    public class StateFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLoader.isShown();
        }

        @Override
        public Void doInBackground(final Void... params) {
            // items is replaced before the request. An IOException can only come from get(), so a
            // failed download leaves an empty list.
            items = new ArrayList<>();
            try {
                // The root page itself is fetched, with no link appended.
                Document mDocument = Jsoup.connect(baseUrl).get();
                List<Element> tables = mDocument.body().select("table[frame=box]");

                for (Element element : tables) {
                    // tr:gt(0) skips each table's first row; a row with fewer than two td cells is skipped.
                    List<Element> subElements = element.select("tr:gt(0)");
                    for (Element subElement : subElements) {
                        HashMap<String, String> rows = new HashMap<>();
                        List<Element> contents = subElement.select("td");
                        if (contents.size() < 2) continue;

                        // The first link in the row becomes "population", or an empty string if
                        // there is none. "flag" is always the constant "123".
                        String link = subElement.select("a[href]").attr("href");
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
            // onPostExecute runs on the main thread after doInBackground returns, so items is
            // complete. listView was assigned in onCreate before the task started.
            adapter = new StateListAdapter(StateViseList_Activity.this, items);
            listView.setAdapter(adapter);
            // The loader is hidden only once the list is set, including when the fetch failed and
            // items is empty.
            progressLoader.setVisibility(View.GONE);
        }
    }
}
