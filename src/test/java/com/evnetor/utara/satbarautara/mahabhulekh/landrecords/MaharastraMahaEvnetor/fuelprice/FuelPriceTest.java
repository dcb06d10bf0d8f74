/*
 * Checks the fuel-price city list: a header row for each state followed by its cities, and a
 * search box that keeps only the cities starting with the typed text. loaded waits for the
 * RecyclerView adapter. rows binds every position through the adapter to read its text. search
 * types into the box and reads rows straight away with no looper drain, so the filter must apply
 * synchronously on the text change.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.fuelprice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {

    static FuelPriceActivity loaded() throws Exception {
        FuelPriceActivity activity = Robolectric.buildActivity(FuelPriceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview_rto);
        // Up to 400 polls, 25 ms apart. The extra idle afterwards runs whatever was posted along
        // with the adapter.
        for (int i = 0; i < 400 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The rows as shown; headers marked with "# ".
    static List<String> rows(FuelPriceActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleview_rto);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            // Rows are created and bound without any layout. The view type doubles as the layout
            // id, which is how header rows are told apart.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(row, i);
            rows.add((type == R.layout.fuelpriceheader ? "# " : "") + ((TextView) row.itemView).getText());
        }
        return rows;
    }

    static List<String> search(FuelPriceActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.e_search)).setText(text);
        return rows(activity);
    }

    static final List<String> ALL = Arrays.asList("# Maharashtra", "Mumbai", "Pune", "Nagpur", "Nashik",
            "# Goa", "Panaji", "Margao", "# Gujarat", "Ahmedabad", "Surat", "Vadodara", "# Karnataka", "Bengaluru", "Mysuru");

    @Test
    public void cityListShowsTheAssetAndATypedPrefixNarrowsIt() throws Exception {
        FuelPriceActivity activity = loaded();
        assertEquals(ALL, rows(activity));
        // "p" keeps Pune and Panaji with their states' headers. States with no match drop out,
        // header and all.
        assertEquals(Arrays.asList("# Maharashtra", "Pune", "# Goa", "Panaji"), search(activity, "p"));
        // The clear button brings back the full list.
        activity.findViewById(R.id.img_clear).performClick();
        assertEquals(ALL, rows(activity));
    }

    @Test
    public void prefixFilterPutsOneHeaderBeforeEachStatesMatches() throws Exception {
        FuelPriceActivity activity = loaded();
        assertEquals(Arrays.asList("# Maharashtra", "Nagpur", "Nashik"), search(activity, "Na"));
        // Matching ignores case, so SUR finds Surat. A text with no match leaves no headers
        // either.
        assertEquals(Arrays.asList("# Gujarat", "Surat"), search(activity, "SUR"));
        assertEquals(Arrays.asList(), search(activity, "x"));
    }
}
