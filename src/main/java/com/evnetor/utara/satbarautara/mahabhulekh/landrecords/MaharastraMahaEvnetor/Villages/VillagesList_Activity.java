/*
 * Lists the villages of the chosen sub-district, read from a web page, and opens a map search for
 * the village the user taps. The intent's "population" extra is the link path from the
 * sub-district row. LoadVillagesTask fetches baseUrl plus that path with Jsoup and builds one row
 * per list item, and onPostExecute hands the rows to MapListAdapter. A tap shows a full-screen ad,
 * then sends an ACTION_VIEW intent for a maps query built from the village name, cut at the first
 * "(". Ads and the "ad_check_resume" flag follow the same resume and pause steps as the
 * sub-district screen.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.BannerAdHelper;
import unnamed.MapListAdapter;
import unnamed.VillageAdOpenHandler;

public class VillagesList_Activity extends BaseActivity {

    /**
     * population is the relative path fetched in the task. states is only passed to the adapter.
     */
    public String population, states;
    /**
     * The rows hold the keys rank, population and flag; unlike the sub-district rows there is no
     * country key. Each run of the task replaces the list.
     */
    public ArrayList<HashMap<String, String>> items;
    public MapListAdapter adapter;
    public Toolbar toolbar;
    public ListView listView;
    public MKLoader loader;
    public HashMap<String, String> selectedItem = new HashMap<>();

    public String baseUrl = "http://villagemap.in/";

    public LinearLayout bannerContainer;
    public LinearLayout hscrollContainer;

    // Loads the scroll ad again and re-attaches its listener
    public static void loadAdForActivity(VillagesList_Activity activity) {
        // This reuses hscrollContainer, which is assigned only in loadHscrollAd.
        Splash_Screen.admobNativeLoader.loadAd(activity, activity.hscrollContainer, "16");
        Splash_Screen.admobNativeLoader.listener = new VillageAdOpenHandler(activity);
    }
    /**
     * This follows the same config-driven choice as the sub-district screen: "0" (the default)
     * selects the standard banner and anything else the adaptive one, each served from cache when
     * available.
     */
    public final void loadBannerAd() {
        bannerContainer = findViewById(R.id.banner_container);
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
    }

    public final void loadHscrollAd() {
        hscrollContainer = findViewById(R.id.hscrollContainer);
        // Assigning listener on the shared static loader replaces the listener set by any
        // earlier screen.
        if (Splash_Screen.admobNativeLoader.nativeAd != null) {
            // Both branches set a listener that reacts only to onAdOpened, by loading a new ad
            // through loadAdForActivity.
            Splash_Screen.admobNativeLoader.showAd(this, hscrollContainer, "16");
            Splash_Screen.admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                @Override
                public void onAdOpened() {
                    loadAdForActivity(VillagesList_Activity.this);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdLoaded() {

                }
            };
            } else {
                Splash_Screen.admobNativeLoader.loadAd(this, hscrollContainer, "16");
                Splash_Screen.admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                    @Override
                    public void onAdOpened() {
                        loadAdForActivity(VillagesList_Activity.this);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailed() {
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                };

            }

    }

    @Override
    public void onBackPressed() {
        // The activity ends only in onComplete, after the back ad flow.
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
        setContentView(R.layout.satesviselist_activity);
        loader = findViewById(R.id.mProgressDialog);


        AppConfig.getString("Mediation","0");
        // The ad containers need the inflated layout, so these calls come after setContentView.
        loadBannerAd();
        loadHscrollAd();
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Village");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // listView is looked up once here, and onPostExecute relies on this field instead of
        // finding the view again.
        listView = findViewById(R.id.listview);
        Intent intent = getIntent();
        intent.getStringExtra("rank");
        population = intent.getStringExtra("population");
        intent.getStringExtra("suburl");
        states = intent.getStringExtra("states");
        // It is safe to start the task before the click listener is set, because onPostExecute is
        // posted to the main thread and cannot run until onCreate returns.
        new LoadVillagesTask().execute();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedItem = items.get(position);
                // rank is captured at tap time, so the ad callback uses the tapped row even if
                // selectedItem changes later.
                final String rank = selectedItem.get("rank");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.setClickable(true);
                        }
                    }, 500);
                    listView.setClickable(false);

                Admob_Full_AD_New.getInstance().showAd(VillagesList_Activity.this, new Admob_Full_AD_New.AdCallback() {
                    @Override
                    public void onComplete() {
                        if (rank.contains("(")) {
                            // For "Ramnagar (East)", splitting on "(" keeps "Ramnagar ", trailing
                            // space included, and that becomes the query text.
                            String rank_name = rank.split("\\(")[0];
                            String url = "http://maps.google.com/?q=" + rank_name;
                            url = String.format(url);
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);

                        } else {
                            // Without a parenthesis the whole label is used as the query.
                            String url = new StringBuilder("http://maps.google.com/?q=").append(rank).toString();
                            url = String.format(url);
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    public class LoadVillagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loader.isShown();
        }

        @Override
        public Void doInBackground(Void... params) {
            items = new ArrayList<>();
            try {
                String url = baseUrl + population;
                Document doc = Jsoup.connect(url).get();
                // select searches all descendants, so an li inside a nested list is matched once
                // for each ul that encloses it.
                for (Element list : doc.body().select("ul")) {
                    for (Element listItem : list.select("li")) {
                        HashMap<String, String> item = new HashMap<>();
                        // Jsoup's select includes the element itself, so this set contains the li
                        // and any nested li, and text() joins their texts with spaces.
                        Elements label = listItem.select("li");

                        Elements links = listItem.select("a[href]");
                        // This is the href of the first link in the item, or "" when there is
                        // none.
                        String path = links.attr("href");

                        item.put("rank", label.text());
                        item.put("population", path);
                        item.put("flag", "123");
                        items.add(item);
                    }
                }
            } catch (IOException e) {
                // A failed fetch leaves items empty or partial; onPostExecute still shows whatever
                // was collected.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The mode argument is 1 here and 0 in the sub-district screen.
            adapter = new MapListAdapter(VillagesList_Activity.this, items, states, 1);
            listView.setAdapter(adapter);
            loader.setVisibility(View.GONE);
        }
    }

    public static final int BASE_VALUE = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike the back key, the toolbar home button finishes at once without the back
                // ad.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        // The flag is "0" while paused and "1" while resumed.
        AppConfig.putString("ad_check_resume","0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");
        // Reloading on resume gives this screen the shared loader's listener back after another
        // screen has replaced it.
        loadHscrollAd();
        loadBannerAd();

    }
}
