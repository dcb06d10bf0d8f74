/*
 * Converts an area typed by the user from the unit picked in one spinner to the unit picked in the
 * other, and shows the result followed by the target unit's name. It also fills a banner slot and
 * a scroll slot with ads from shared loaders held on Splash_Screen. onCreate builds the unit list,
 * one adapter that both spinners share, and the toolbar. onClick uses a fixed factor for sixteen
 * listed unit pairs and converts every other pair through square metres using squareMeters. Back
 * navigation waits for a back ad's callback before finishing, and onResume reloads both ad slots.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Coders;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.BannerAdHelper;
import unnamed.BaseActivity;
import unnamed.CalculatorAdListener;

public class Calculator_Activity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public EditText areaInput;
    public TextView resultText;
    /**
     * Both spinners share one adapter over unitNames, so a selected position is also an index into
     * unitNames and squareMeters.
     */
    public Spinner fromSpinner, toSpinner;
    /**
     * Filled in onCreate. Its order must match squareMeters, because the square-metre conversion
     * looks factors up by name through indexOf.
     */
    public List<String> unitNames;
    // Square metres in one unit of each entry of unitNames, "Select" first.
    public static final double[] squareMeters = {0, 4046.8564224, 10000, 0.09290304, 1000000, 1, 2589988.110336, 0.83612736, 2589988.110336};
    /**
     * hscrollContainer receives the native scroll ad and bannerContainer the banner. Each is
     * looked up again every time its ad method runs.
     */
    public LinearLayout hscrollContainer, bannerContainer;

    // Loads a fresh ad into the scroll container after the previous one was opened
    public static void reloadScrollAd(Calculator_Activity activity) {
        // Throws NullPointerException on a null activity before the shared loader is touched.
        Objects.requireNonNull(activity);
        Splash_Screen.admobNativeLoader.loadAd(activity, activity.hscrollContainer, "16");
        // Set after loadAd, this replaces whichever listener reload_h_Ad had installed on the
        // shared loader.
        Splash_Screen.admobNativeLoader.listener = new CalculatorAdListener(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        areaInput = findViewById(R.id.etArea);
        resultText = findViewById(R.id.txtResult);
        fromSpinner = findViewById(R.id.spnr1);
        toSpinner = findViewById(R.id.spnr2);

        unitNames = new ArrayList<String>();
        unitNames.add("Select");
        unitNames.add("Acres");
        unitNames.add("Hectares");
        unitNames.add("Square Feet");
        unitNames.add("Square KiloMeters");
        unitNames.add("Square Meters");
        unitNames.add("Square Miles");
        unitNames.add("Square Yards");
        unitNames.add("Square Miles");

        // onResume calls both ad methods again, so on first start each of them runs twice: once
        // here and once from onResume.
        bannerAd();
        reload_h_Ad();


        // unitNames must already be filled at this point, since the adapter shows that list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, unitNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromSpinner.setAdapter(dataAdapter);
        toSpinner.setAdapter(dataAdapter);
        //Setting the ArrayAdapter data on the Spinner

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Area Calculation");
        toolbar.setTitleTextColor(Color.WHITE);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppConfig.getString("Mediation", "0");
    }


    /**
     * Picks the standard banner when ad_banner_type reads "0" ("0" is also the fallback passed),
     * and the adaptive banner otherwise. In both branches a cached ad is shown if the cache check
     * returns non-null, and a new ad is requested if it does not.
     */
    public final void bannerAd() {
        bannerContainer = findViewById(R.id.banner_container);
        if(AppConfig.getString("ad_banner_type", "0").equals("0")) {
            if(Splash_Screen.bannerAd.CheckAdCache()!=null) {
                Splash_Screen.bannerAd.loadNativeAdFromCache(Calculator_Activity.this, bannerContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(Calculator_Activity.this, bannerContainer);
            }
        } else {
            if(Splash_Screen.bannerAd.Adaptive_CheckAdCache()!=null) {
                Splash_Screen.bannerAd.Adaptive_loadNativeAdFromCache(Calculator_Activity.this, bannerContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(Calculator_Activity.this, bannerContainer);
            }
        }
    }
    /**
     * Shows the native ad the shared loader already holds, or asks it to load one when it holds
     * none. Either way it installs a listener whose only action is to load a replacement ad once
     * the current one is opened.
     */
    public final void reload_h_Ad() {
        hscrollContainer = findViewById(R.id.hscrollContainer);
        if (Splash_Screen.admobNativeLoader.nativeAd == null) {
            Splash_Screen.admobNativeLoader.loadAd(this, hscrollContainer, "16");
            Splash_Screen.admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                @Override
                public void onAdFailed() {

                }
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {

                }


                @Override
                public void onAdOpened() {
                    reloadScrollAd(Calculator_Activity.this);
                }
            };

        } else {
            Splash_Screen.admobNativeLoader.showAd(this, hscrollContainer, "16");
            Splash_Screen.admobNativeLoader.listener = new BannerAdHelper.AdEventListener() {
                @Override
                public void onAdFailed() {

                }
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {

                }


                @Override
                public void onAdOpened() {
                    reloadScrollAd(Calculator_Activity.this);
                }
            };
        }
    }


    //This method would convert the Input from the first spinner to the Output in second
    @Override
    public void onClick(View view) {
        // A spinner starts at position 0, which is "Select", so until the user picks a unit these
        // names are "Select".
        String from = unitNames.get(fromSpinner.getSelectedItemPosition());
        String to = unitNames.get(toSpinner.getSelectedItemPosition());
        String area = areaInput.getText().toString().trim();
        int unit;
        // The input is trimmed first, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(area)) {
            Toast.makeText(Calculator_Activity.this, "Please enter area", Toast.LENGTH_SHORT).show();
        } else if (from.equals("Select") || to.equals("Select")) {
            Toast.makeText(Calculator_Activity.this, "Please Select From/To", Toast.LENGTH_SHORT).show();
        } else {

            // Direction matters: Acres to Hectares matches unit 1, while Hectares to Acres matches
            // unit 2. A pair not listed here falls to unit 17; for example Hectares to Square
            // Meters with 2 gives 2 * 10000 / 1 = 20000.
            if (from.equals("Acres") && to.equals("Hectares")) {
                unit = 1;
            } else if (from.equals("Hectares") && to.equals("Acres")) {
                unit = 2;
            } else if (from.equals("Acres") && to.equals("Square Feet")) {
                unit = 3;
            } else if (from.equals("Acres") && to.equals("Square KiloMeters")) {
                unit = 4;
            } else if (from.equals("Square KiloMeters") && to.equals("Acres")) {
                unit = 5;
            } else if (from.equals("Acres") && to.equals("Square Meters")) {
                unit = 6;
            } else if (from.equals("Square Meters") && to.equals("Acres")) {
                unit = 7;
            } else if (from.equals("Acres") && to.equals("Square Miles")) {
                unit = 8;
            } else if (from.equals("Square Miles") && to.equals("Acres")) {
                unit = 9;
            } else if (from.equals("Acres") && to.equals("Square Yards")) {
                unit = 10;
            } else if (from.equals("Square Yards") && to.equals("Acres")) {
                unit = 11;
            } else if (from.equals("Square Feet") && to.equals("Hectares")) {
                unit = 12;
            } else if (from.equals("Hectares") && to.equals("Square Feet")) {
                unit = 13;
            } else if (from.equals("Square Miles") && to.equals("Hectares")) {
                unit = 14;
            } else if (from.equals("Hectares") && to.equals("Square Miles")) {
                unit = 15;
            } else if (from.equals("Square Meters") && to.equals("Square Feet")) {
                unit = 16;
            } else {
                // Every pair not matched above, a unit paired with itself included, converts
                // through square metres.
                unit = 17;
            }

            double value;
            try {
                // Text such as "1.2.3" throws NumberFormatException here and shows the same prompt
                // as empty input.
                value = Double.valueOf(area);
            } catch (NumberFormatException e) {
                Toast.makeText(Calculator_Activity.this, "Please enter area", Toast.LENGTH_SHORT).show();
                return;
            }
            // unit is always 1 to 17 and each of those values has a case, so this initial 0 is
            // always overwritten.
            double cal = 0;
            // Perform Area calculation based on user inputs
            switch (unit) {
                case 1:
                    // Example: 2 acres gives 2 * 0.404686 = 0.809372 hectares.
                    cal = value * 0.404686;
                    break;
                case 2:
                    cal = value * 2.471054;
                    break;
                case 3:
                    cal = value * 43560;
                    break;
                case 4:
                    cal = value * 0.004047;
                    break;
                case 5:
                    cal = value * 247.10538147;
                    break;
                case 6:
                    cal = value * 4046.856422;
                    break;
                case 7:
                    cal = value * 0.000247;
                    break;
                case 8:
                    cal = value * 0.001563;
                    break;
                case 9:
                    cal = value * 640;
                    break;
                case 10:
                    cal = value * 4840;
                    break;
                case 11:
                    cal = value * 0.000207;
                    break;
                case 12:
                    cal = value * 0.000009290304;
                    break;
                case 13:
                    cal = value * 107639.10417;
                    break;
                case 14:
                    cal = value * 258.998811;
                    break;
                case 15:
                    cal = value * 0.003861;
                    break;
                case 16:
                    cal = value * 10.764;
                    break;
                case 17:
                    // Example: 100 Square Feet to Square Meters gives 100 * 0.09290304 / 1 =
                    // 9.290304. The two "Square Miles" entries carry the same factor, so it makes
                    // no difference that indexOf returns the first one. A unit paired with itself
                    // gives the input back.
                    cal = value * squareMeters[unitNames.indexOf(from)] / squareMeters[unitNames.indexOf(to)];
                    break;
            }

            // Setting calculated value to resultView
            resultText.setText(cal + " (" + to + ")");
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs only inside onComplete, so the activity closes only once showBackAd calls
        // back.
        Admob_Full_AD_New.getInstance().showBackAd(Calculator_Activity.this, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar arrow goes through the same back-ad path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() { AppConfig.putString("ad_check_resume", "0");super.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");
            // Runs on every return to the foreground, so a held native ad is shown again, or a new
            // one is loaded if none is held.
            reload_h_Ad();
        bannerAd();
    }
}
