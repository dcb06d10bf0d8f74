/*
 * Shows a searchable list of cities grouped under state headers. onCreate starts LoadTask, which
 * shows a non-cancelable progress dialog, reads the asset "allcitystate.txt" on a background
 * thread, and posts CityJsonParser to the UI thread to fill allItems and attach the adapter. Each
 * edit of the search field rebuilds filteredItems from allItems with fresh headers and installs a
 * new adapter, while allItems keeps the full parsed list. The clear button empties the field,
 * which reruns the filter with an empty prefix; every city matches that, so the full grouped list
 * comes back.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.fuelprice;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CityItem;
import unnamed.CityViewBinder;
import unnamed.HeaderItem;
import unnamed.HeaderViewBinder;
import unnamed.ListItem;
import unnamed.PrefManager;
import unnamed.StickyHeaderViewAdapter;

public class FuelPriceActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    public EditText searchField;
    public ImageView clearButton;
    public RecyclerView cityList;
    /**
     * Rebuilt and replaced on every search edit, ending as cities with headers inserted.
     */
    public ArrayList<ListItem> filteredItems;
    /**
     * Filled once by CityJsonParser, with headers and cities in file order. It is the only source
     * the search filter reads.
     */
    public ArrayList<ListItem> allItems;
    public StickyHeaderViewAdapter cityAdapter;
    public PrefManager prefManager;
    public Toolbar toolbar;
    public String selectedRto, selectedDistrict, selectedState;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * onPreExecute runs on the UI thread before doInBackground, so the dialog is showing while the
     * asset is read. onPostExecute then dismisses it.
     */
    public class LoadTask extends AsyncTask<Void, Void, Void> {
        // outer activity, used by the runnables posted from this task.
        public final FuelPriceActivity activity = FuelPriceActivity.this;

        // show progress dialog while loading city information.
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FuelPriceActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // get json string from local assets file
            StringBuilder builder = new StringBuilder();
            InputStream stream = null;
            InputStreamReader reader = null;
            BufferedReader bufferedReader = null;
            try {
                // Lines are joined with no newline between them. JSON tolerates this as long as no
                // string value spans lines.
                stream = FuelPriceActivity.this.getResources().getAssets().open("allcitystate.txt", AssetManager.ACCESS_RANDOM);
                reader = new InputStreamReader(stream);
                bufferedReader = new BufferedReader(reader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (Exception e) {
                e.getMessage(); // read errors are ignored, whatever was read so far is parsed.
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (stream != null) {
                        stream.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            // If the asset can't be opened the builder stays empty, and CityJsonParser then
            // reports a parse error in a toast.
            String json = builder.toString();

            if (json != null) {
                runOnUiThread(new CityJsonParser(this, json)); // parsing the json.
            } else {
                runOnUiThread(new CityLoadError(this)); // if can't get the file from assets folder.
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismisses the dialog only if it is still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss(); // cancel the progress dialog after loading city information.
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = FuelPriceActivity.this.getWindow();
        // Both bar colours are set and FLAG_FULLSCREEN is cleared before the layout is inflated,
        // so the status bar stays visible with the theme colour.
        window.setStatusBarColor(FuelPriceActivity.this.getResources().getColor(R.color.colorPrimaryDark));
        window.setNavigationBarColor(FuelPriceActivity.this.getResources().getColor(R.color.colorPrimaryDark));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fuelprice);

        // Both lists must exist before LoadTask starts, because CityJsonParser appends to allItems
        // and the filter clears filteredItems.
        filteredItems = new ArrayList<>();
        allItems = new ArrayList<>();

        // get reference of the layout items.
        clearButton = findViewById(R.id.img_clear);
        searchField = findViewById(R.id.e_search);
        cityList = findViewById(R.id.recycleview_rto);

        prefManager = new PrefManager(this);

        // this is toolbar of the activity.
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Your City");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Started only after cityList and both lists are assigned, because the parser run posted
        // by the task uses them.
        LoadTask loadTask = new LoadTask(); // create loadTask object.
        loadTask.execute(); // start the loadTask.

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { // every time, user enter any word, list filter by the word.
                // If the user types before loading ends, allItems is partial or empty and the
                // filter shows only what has been parsed so far.
                filteredItems.clear();

                for (int i = 0; i < allItems.size(); i++) {
                    ListItem listItem = allItems.get(i);

                    if (listItem instanceof CityItem) {
                        CityItem item = (CityItem) listItem;
                        // This is a case-insensitive prefix match on the city name only. Header
                        // items in allItems are skipped here and rebuilt below. Example: "pu"
                        // keeps "Pune" but drops "Sangli".
                        if (item.cityName.toLowerCase().startsWith(s.toString().toLowerCase())) {
                            filteredItems.add(item);
                        }
                    }
                }

                // insert a state header before each group of cities.
                ArrayList<ListItem> withHeaders = new ArrayList<>();
                // A header is inserted each time the state changes from the previous city. Because
                // allItems keeps each state's cities together, each state gets exactly one header.
                // Example: [A:x, A:y, B:z] becomes [header A, x, y, header B, z]. The empty start
                // value makes the first city always get a header.
                String lastState = "";
                for (int i = 0; i < filteredItems.size(); i++) {
                    CityItem item = (CityItem) filteredItems.get(i);
                    if (!lastState.equals(item.state)) {
                        withHeaders.add(new HeaderItem(item.state));
                    }
                    withHeaders.add(filteredItems.get(i));
                    lastState = item.state;
                }
                filteredItems = withHeaders;

                // A new adapter is built on every keystroke instead of updating the old one. The
                // cityAdapter field now refers to the filtered adapter, and the same two layouts
                // must be registered again.
                cityAdapter = new StickyHeaderViewAdapter(filteredItems); // create new adapter object and pass the new filtered list.
                cityAdapter.typeRegistry.register(R.layout.fuelprice_item, new CityViewBinder(FuelPriceActivity.this));
                cityAdapter.typeRegistry.register(R.layout.fuelpriceheader, new HeaderViewBinder());
                cityList.setAdapter(cityAdapter);
                cityAdapter.notifier.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchField.setText(""); // clear search field.
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up arrow, is handled as back. super's result is
        // still returned.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
