/*
 * Shows a list of sub-districts read from a web page and opens the village list for the row the
 * user taps. onCreate reads a relative path ("population") and "states" from the intent, sets up
 * the toolbar and two ad areas, then starts LoadSubDistrictsTask. The task fetches baseUrl plus
 * that path with Jsoup off the main thread and builds one map per table row; onPostExecute gives
 * the rows to MapListAdapter. A tap shows a full-screen ad, and only when that finishes does it
 * start VillagesList_Activity with the row's link as the next path. onResume reloads both ads and
 * sets "ad_check_resume" to "1"; onPause sets it to "0".
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages;

import android.content.Intent;
import android.graphics.Color;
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

import unnamed.ActivityAdOpenHandler;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.BannerAdHelper;
import unnamed.MapListAdapter;

public class SubDistrictViseList_Activity extends BaseActivity {

    /**
     * population is the relative path joined to baseUrl for the fetch. states is never read here;
     * it is only handed to the adapter and to the next screen.
     */
    public String population, states;
    /**
     * Each run of the task replaces this list, with one map per table row under the keys rank,
     * country, population and flag. Its order matches the ListView positions used in onItemClick.
     */
    public ArrayList<HashMap<String, String>> items;
    public MapListAdapter adapter;
    public Toolbar toolbar;
    public ListView listView;
    public MKLoader loader;
    /**
     * The ad callback reads this field when it runs, so it sees the most recent tap rather than
     * the value at the time of the first tap.
     */
    public HashMap<String, String> selectedItem = new HashMap<>();

    /**
     * The path is joined by plain string concatenation, so population must be relative to this
     * prefix.
     */
    public String baseUrl = "http://villagemap.in/";

    public LinearLayout bannerContainer;
    public LinearLayout hscrollContainer;

    // Loads the scroll ad again and re-attaches its listener
    public  static void loadAdForActivity(SubDistrictViseList_Activity activity) {
        // hscrollContainer is only assigned in loadHscrollAd, so that method must have run before
        // this one.
        Splash_Screen.admobNativeLoader.loadAd(activity, activity.hscrollContainer, "16");
        Splash_Screen.admobNativeLoader.listener = new ActivityAdOpenHandler(activity);
    }
    /**
     * "ad_banner_type" defaults to "0" and selects the standard banner; any other value selects
     * the adaptive one. In each style a cached ad is shown when the cache check is non-null;
     * otherwise a new request fills bannerContainer.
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
        // admobNativeLoader is a shared static. Assigning listener replaces whatever
        // listener the previous screen set, so the last activity to call this receives the events.
        if (Splash_Screen.admobNativeLoader.nativeAd != null) {
            // In this branch an already loaded native ad is shown. The else branch starts a new
            // load. Both branches install a listener whose only action is in onAdOpened.
            Splash_Screen.admobNativeLoader.showAd(this, hscrollContainer, "16");
            Splash_Screen.admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                    @Override
                    public void onAdOpened() {
                    // Once the shown ad has been opened, a replacement is loaded into the same
                    // container and ActivityAdOpenHandler takes over the events.
                    loadAdForActivity(SubDistrictViseList_Activity.this);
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
                        loadAdForActivity(SubDistrictViseList_Activity.this);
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
        // finish runs only from onComplete, so the activity closes after the back ad flow ends,
        // not when the key is pressed.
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
        // This is the same layout VillagesList_Activity uses; the loader, toolbar, list and ad
        // containers are all found in it.
        setContentView(R.layout.satesviselist_activity);
        loader = findViewById(R.id.mProgressDialog);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sub - District");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppConfig.getString("Mediation","0");
        // Both ad loaders call findViewById for their containers, so they must run after
        // setContentView.
        loadBannerAd();
        loadHscrollAd();

        Intent intent = getIntent();
        intent.getStringExtra("rank");
        // A missing extra returns null, which concatenation in the task turns into the text
        // "null".
        population = intent.getStringExtra("population");
        intent.getStringExtra("suburl");
        states = intent.getStringExtra("states");
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index items, the same list the adapter was built from.
                selectedItem = items.get(position);
                    // The re-enable is posted first but runs 500 ms later on the main thread. Taps
                    // are blocked for that window so that quick repeats are ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.setClickable(true);
                        }
                    }, 500);
                    listView.setClickable(false);

                // Navigation happens only inside onComplete, after the full-screen ad flow is
                // done.
                Admob_Full_AD_New.getInstance().showAd(SubDistrictViseList_Activity.this, new Admob_Full_AD_New.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(SubDistrictViseList_Activity.this, VillagesList_Activity.class);
                        // The next screen uses "population" as its own fetch path, so it receives
                        // this row's link href.
                        intent.putExtra("rank", selectedItem.get("rank"));
                        intent.putExtra("population", selectedItem.get("population"));
                        intent.putExtra("states", states);
                        SubDistrictViseList_Activity.this.startActivity(intent);
                    }
                });
            }
        });
        // The task runs asynchronously; the rows appear only when onPostExecute sets the adapter
        // on the main thread.
        new LoadSubDistrictsTask().execute();
    }

    /**
     * As an inner class it reads baseUrl and population and writes items directly on the activity.
     */
    public class LoadSubDistrictsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loader.isShown();
        }

        @Override
        public Void doInBackground(Void... params) {
            // On an IOException the list stays empty, or holds the rows read before the failure,
            // and onPostExecute still shows it.
            items = new ArrayList<>();

            try {
                String url = baseUrl + population;
                Document document = Jsoup.connect(url).get();
                // Only tables carrying the attribute frame="box" are read.
                for (Element table : document.body().select("table[frame=box]")) {
                    // "tr:gt(0)" skips the first row (index 0) of each table, and a later row with
                    // fewer than two cells is skipped.
                    for (Element tr : table.select("tr:gt(0)")) {
                        HashMap<String, String> item = new HashMap<>();
                        ArrayList<Element> td = tr.select("td");
                        if (td.size() < 2) continue;
                        Elements links = tr.select("a[href]");
                        // Jsoup returns the href of the first matching link, or "" if the row has
                        // none. For example, cells "1" and "Name" with a link "a/b.html" give rank
                        // "1", country "Name" and population "a/b.html".
                        String path = links.attr("href");
                        item.put("rank", td.get(0).text());
                        item.put("country", td.get(1).text());
                        item.put("population", path);
                        item.put("flag", "123");
                        items.add(item);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            listView = findViewById(R.id.listview);
            // The last argument is 0 here and 1 in the village list.
            adapter = new MapListAdapter(SubDistrictViseList_Activity.this, items, states, 0);
            listView.setAdapter(adapter);
            // This runs on the main thread after doInBackground returns and hides the loader once
            // the list is set.
            loader.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button goes through onBackPressed, so it shows the back ad as
                // well.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onPause() {
        // The flag is "0" while this screen is paused and "1" while it is resumed.
        AppConfig.putString("ad_check_resume","0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");
        // Reloading on every resume reinstalls this screen's listener on the shared loader after
        // the user returns from another screen.
        loadHscrollAd();
        loadBannerAd();

    }}
