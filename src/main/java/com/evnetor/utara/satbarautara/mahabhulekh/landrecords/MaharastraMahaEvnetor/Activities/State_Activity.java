/*
 * Shows a scrolling list of Indian states and union territories, each paired with a web address, a
 * label and a drawable, together with a banner ad. Four static parallel arrays hold those values;
 * onCreate turns each index into a WebLinkItem, adds null separators, and hands the list to
 * NativeAdListAdapter on a RecyclerView. The banner kind comes from AppConfig, and the ad is
 * served by the shared Splash_Screen.bannerAd object, from its cache when one is held. The
 * toolbar's up arrow is routed to the same back handling as the system back button.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdListAdapter;
import unnamed.WebLinkItem;

public class State_Activity extends BaseActivity {
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public NativeAdListAdapter adapter;
    /**
     * Holds WebLinkItem entries and null separators, hence the Object element type. The adapter is
     * given this same list object, so any later change here needs a notify call on it to appear.
     */
    public ArrayList<Object> items = new ArrayList<>();

    /**
     * Each entry is the native-script name, a newline, then the English name, and becomes the
     * item's title. This array's length drives the loop in onCreate, so stateUrls, stateLabels and
     * stateImages need at least as many entries or the loop throws ArrayIndexOutOfBoundsException;
     * all four hold 35, matched by index.
     */
    public static String[] stateNames = {
            "পশ্চিমবঙ্গ\nWest Bengal",
            "ಕರ್ನಾಟಕ್\nKarnataka",
            "ગુજરાત\nGujarat",
            "ଓଡ଼ିଆ\nOrissa",
            "उत्तर प्रदेश\nUttar Pradesh",
            "मध्य प्रदेश\nMadhya Pradesh",
            "महाराष्ट्र\nMaharashtra",
            "बिहार\nBihar",
            "हरियाणा\nHaryana",
            "दिल्ली\nDelhi",
            "पंजाब\nPunjab",
            "चंडीगढ़\nChandigarh",
            "हिमाचल प्रदेश\nHimachal Pradesh",
            "राजस्थान\nRajsthan",
            "झारखंड\nZarkhand",
            "उत्तराखंड\nUtarakhand",
            "छत्तीसगढ़\nChhattishgarh",
            "गोआ\nGoa",
            "जम्मू और कश्मीर\nJammu and Kashmir",
            "असम\nAssam",
            "मणिपुर\nManipur",
            "मेघालय\nMeghalaya",
            "मिज़ोरम\nMizoram",
            "नागालैंड\nNagaland",
            "अरुणाचल प्रदेश\nArunachal Pradesh",
            "सिक्किम\nSikkim",
            "त्रिपुरा\nTripura",
            "தமிழ்நாடு\nTamilnadu",
            "ఆంధ్రప్రదేశ్\nAndhra Pradesh",
            "കേരളം\nKerala",
            "अंडमान और निकोबार द्वीप समूह\nAndaman",
            "दादरा और नगर हवेली\nDadra Nagar",
            "दमन और दीव\nDiu and Daman",
            "लक्षद्वीप\nLaxdip",
            "पुदुचेरी (पांडिचेरी)\nPudducherry"};

    /**
     * The URL at index i is the portal stored on the WebLinkItem for the state at index i.
     */
    public static String[] stateUrls = {"http://banglarbhumi.gov.in/BanglarBhumi/KnowYourProperty.action",
            "http://landrecords.karnataka.gov.in/service3/",
            "http://anyror.gujarat.gov.in",
            "http://evnetor.ori.nic.in/RoRView.aspx",
            "http://upbhulekh.gov.in/public/public_ror/Public_ROR.jsp",
            "http://landrecords.mp.gov.in/",
            "https://evnetor.mahabhumi.gov.in",
            "http://lrc.bih.nic.in/RoR.aspx",
            "http://jamabandi.nic.in/land%20records/querylink.aspx",
            "http://www.delhi.gov.in/wps/wcm/connect/doit_revenue/Revenue/Home/Services/Land+Records",
            "http://plrs.org.in/",
            "http://chandigarh.gov.in/how_know-prop.htm",
            "http://lrc.hp.nic.in/lrc/Revenue/viewlandrecords.aspx",
            "http://apnakhata.raj.nic.in/",
            "http://jharbhoomi.nic.in/jhrlrmsmis/MISROR/DistrictMap.aspx",
            "http://devbhoomi.uk.gov.in/",
            "http://bhuiyan.cg.nic.in/",
            "https://egov.goa.nic.in/dslr/homepage.aspx",
            "http://rd-slrj.nic.in/RecordsRooms.htm",
            "http://revenueassam.nic.in/dharitreeonline/select_district_user_public.php",
            "http://manipurrev.nic.in",
            "http://meghalaya.gov.in",
            "https://landrevenue.mizoram.gov.in",
            "http://nlsic.nagaland.gov.in/chapter/landrecord_survey.htm",
            "http://www.arunlm.com/intro.php",
            "https://www.sikkim.gov.in/portal",
            "https://jami.tripura.gov.in/Citizen_Service/citiz_ror.aspx",
            "http://eservices.tn.gov.in/eservicesnew/home.html",
            "http://meebhoomi.ap.gov.in/",
            "http://erekha.kerala.gov.in/",
            "http://db.and.nic.in/ROR/view1/formf.aspx",
            "http://117.202.16.169/avanika/",
            "http://117.218.139.249/lrc/",
            "http://land.utl.gov.in/Process/Login-Page",
            "http://www.pon.nic.in/Nilamagal/PattaDetails.aspx"};

    /**
     * Copied into WebLinkItem.label at the same index as the name; several states share the plain
     * "Land Records" text.
     */
    public static String[] stateLabels = {"Khatian/Plots Info",
            "Bhoomi (भूलेख)",
            "Bhoolekh ROR (भूलेख खसरा खतौनी)",
            "Evnetor 7/12",
            "Bhoo Abhilekh (भू अभिलेख)",
            "7/12 & 8A Utara",
            "Evnetor (भूलेख और खसरा)",
            "Evnetor (भूलेख और खसरा)",
            "Land Records",
            "Land Records",
            "Land Records",
            "HimBhoomi Land Records",
            "Apna Khata (अपना खता)",
            "Jhar Bhoomi Online",
            "Land Records",
            "Bhoo Abhilekh (भू अभिलेख)",
            "7/12 Any ROR",
            "Land Records",
            "Land Records",
            "ধৰিত্ৰী dharitree",
            "Land Records",
            "Land Records",
            "Land Records (खसरा खतौनी, भु नक्शा)",
            "Land Records (खसरा खतौनी,भु नक्शा)",
            "Land Records (भुलेख)",
            "Land Records (खसरा खतौनी)",
            "Land Records (खसरा खतौनी)",
            "Patta/Chitta Records",
            "MeeBhoomi Info",
            "Land Records (भुलेख)",
            "Land Records",
            "Land Records",
            "Land Records" ,
            "Land Records" ,
            "Land Records" };

    /**
     * Drawable resource ids in stateNames order, stored as each item's imageResId.
     */
    public static int[] stateImages = {R.drawable.west_bengal,
            R.drawable.karnataka,
            R.drawable.gujarat,
            R.drawable.odisha,
            R.drawable.uttar_pradesh,
            R.drawable.madhya_pradesh,
            R.drawable.maharashtra,
            R.drawable.bihar,
            R.drawable.haryana,
            R.drawable.nct_of_delhi,
            R.drawable.punjab,
            R.drawable.chandigarh,
            R.drawable.himachal_pradesh,
            R.drawable.rajasthan,
            R.drawable.jharkhand,
            R.drawable.uttarakhand,
            R.drawable.chhattisgarh,
            R.drawable.goa,
            R.drawable.jammu_and_kashmir,
            R.drawable.assam,
            R.drawable.manipur,
            R.drawable.meghalaya,
            R.drawable.mizoram,
            R.drawable.nagaland,
            R.drawable.arunachal_pradesh,
            R.drawable.sikkim,
            R.drawable.tripura,
            R.drawable.tamil_nadu,
            R.drawable.andhra_pradesh,
            R.drawable.kerala,
            R.drawable.andaman_and_nicobar_islands,
            R.drawable.dadra_and_nagar_haveli,
            R.drawable.daman_and_diu,
            R.drawable.lakshadweep,
            R.drawable.puducherry };

    /**
     * Builds the screen in a fixed order: layout, list view, banner ad, item list, adapter, then
     * toolbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before every findViewById below, which finds nothing until this layout is
        // inflated.
        setContentView(R.layout.state_activity);
        SharedPreferences preferences = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String apiKey = preferences.getString("api_key", "");

        SharedPreferences preferences2 = getSharedPreferences("BirthDay Cake Photo Frame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = preferences2.edit();

        recyclerView = findViewById(R.id.recyclerView_webFragment);
        ProgressBar progressBar = findViewById(R.id.progress_circular);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents,
        // which lets it skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);

        LinearLayout bannerAdContainer = findViewById(R.id.hscrollContainer);
        Custom_Banner_Ad bannerAd = new Custom_Banner_Ad();
        String banner_type = AppConfig.getString("Mediation", "0");
        // A missing key falls back to "0", so without configuration the standard banner path is
        // taken.
        String block_type = AppConfig.getString("ad_banner_type", "0");
        // Only the exact text "0" picks the standard banner; any other value takes the adaptive
        // path. In both, a non-null cache check means a ready ad is placed straight into
        // hscrollContainer, and otherwise a new one is requested for that container.
        if (block_type.equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadNativeAdFromCache(State_Activity.this, bannerAdContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(State_Activity.this, bannerAdContainer);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadNativeAdFromCache(State_Activity.this, bannerAdContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(State_Activity.this, bannerAdContainer);
            }
        }

        // A null entry is inserted after every five states.
        for (int i = 0; i < stateNames.length; i++) {
            // With 35 states, nulls go before indices 5, 10, 15, 20, 25 and 30. That gives 6 nulls
            // and 41 items, with nulls at list positions 5, 11, 17, 23, 29 and 35. The adapter
            // receives these null positions as part of items.
            if (i % 5 == 0 && i != 0) {
                items.add(null);
            }
            // One new WebLinkItem per state, with all four fields read at the same index; for i =
            // 6 that is the Maharashtra name, the seventh URL and label, and
            // R.drawable.maharashtra.
            WebLinkItem item = new WebLinkItem();
            item.title = stateNames[i];
            item.url = stateUrls[i];
            item.imageResId = stateImages[i];
            item.label = stateLabels[i];
            items.add(item);
        }

        // LinearLayoutManager's default orientation is vertical, so rows stack top to bottom.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Built only after items is complete, so the adapter starts with all 41 entries; the
        // notifyDataSetChanged call that follows asks for a full rebind of that same data.
        adapter = new NativeAdListAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        toolbar = findViewById(R.id.tool_bar);
        // The toolbar becomes the action bar here, so the title and up arrow set just after apply
        // to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("States List");
        toolbar.setTitleTextColor(Color.WHITE);
        // The up arrow's click reaches onOptionsItemSelected with the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Handles only the up arrow, treating it as a back press and returning true to mark it
     * consumed; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Passes the press to the AndroidX OnBackPressedDispatcher, so registered callbacks get it
     * first; with none enabled, the dispatcher falls back to the activity's default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }
}
