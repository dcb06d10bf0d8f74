/*
 * Turns a JSON object, keyed by state name with arrays of city objects as values, into a flat list
 * on the activity, then builds and attaches the list's adapter. LoadTask runs it on the UI thread
 * with the text read from assets. For each state it appends a header item to allItems, followed by
 * that state's cities, so each state's cities stay contiguous under a single header. A top-level
 * parse failure shows a toast with the parser's message. A broken state entry is only logged.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.fuelprice;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CityItem;
import unnamed.CityViewBinder;
import unnamed.HeaderItem;
import unnamed.HeaderViewBinder;
import unnamed.StickyHeaderViewAdapter;

public class CityJsonParser implements Runnable {
    public final FuelPriceActivity.LoadTask task;
    public final String json;

    public CityJsonParser(FuelPriceActivity.LoadTask loadTask, String json) {
        this.task = loadTask;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json); // create json object using json string.
            Iterator<String> states = object.keys();
            while (states.hasNext()) {
                String state = states.next();

                // The per-state try means that a value that is not an array, or a city lacking
                // "cityName" or "id", stops only that state. Its header and any cities already
                // added stay. Example: {"A":[{"cityName":"X","id":"1"}],"B":5} yields header A,
                // city X, header B.
                try {
                    // add header item
                    task.activity.allItems.add(new HeaderItem(state));

                    JSONArray array = object.getJSONArray(state);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject cityObject = array.getJSONObject(i);
                        CityItem cityItem = new CityItem();
                        cityItem.state = state;
                        cityItem.cityName = cityObject.getString("cityName");
                        cityItem.id = cityObject.getString("id");
                        task.activity.allItems.add(cityItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // display the list
            task.activity.cityList.setLayoutManager(new LinearLayoutManager(task.activity, LinearLayoutManager.VERTICAL, false));
            // The adapter is stored on the activity so that the search filter can replace it
            // later. Both the city and the header layouts must be registered, because the list
            // mixes the two item types.
            StickyHeaderViewAdapter cityAdapter = task.activity.cityAdapter = new StickyHeaderViewAdapter(task.activity.allItems);
            cityAdapter.typeRegistry.register(R.layout.fuelprice_item, new CityViewBinder(task.activity));
            cityAdapter.typeRegistry.register(R.layout.fuelpriceheader, new HeaderViewBinder());

            task.activity.cityList.setAdapter(task.activity.cityAdapter);
            task.activity.cityAdapter.notifier.notifyDataSetChanged();
        } catch (JSONException e) {
            // Reached when the top-level text is not a JSON object, including the empty string
            // that LoadTask passes when the asset could not be read.
            task.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(task.activity.getApplicationContext(), new StringBuilder("Json parsing error: ").append(e.getMessage()).toString(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
