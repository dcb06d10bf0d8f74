/*
 * Exercises the drill-down from states to districts, sub-districts and villages, with pages served
 * by WebServiceStub. Each test builds an activity directly with the extras the previous screen
 * would pass, waits for its list adapter, and reads rows back by inflating each one through the
 * adapter. Taps go through tap, which dismisses the ad dialog that may follow and returns the
 * intent started. Tests therefore assert on intents and build each next screen from them. The
 * population extra carries a page path such as goa.html.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import webstub.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class VillageMapsTest {
    /**
     * Runs once for the class, and all tests share it.
     */
    @BeforeClass
    public static void server() throws Exception {
        WebServiceStub.start();
    }

    /**
     * Polls up to 400 times, 25 ms apart (about 10 s), draining the main looper until the adapter
     * is set. On timeout the list is returned with no adapter.
     */
    private static ListView loaded(Activity activity) throws Exception {
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < 400 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return list;
    }

    /**
     * Each row is built from a fresh view (convertView is null). It is encoded as name|detail when
     * the detail view is visible, else as the name alone. Example: Maharashtra|36.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            android.view.View row = adapter.getView(i, null, list);
            TextView detail = row.findViewById(R.id.vil_detail);
            String name = ((TextView) row.findViewById(R.id.vil_name)).getText().toString();
            rows.add(detail.getVisibility() == android.view.View.VISIBLE ? name + "|" + detail.getText() : name);
        }
        return rows;
    }

    // Taps row `position`; closes the ad gate's fallback dialog when it shows; returns the intent started.
    private static Intent tap(Activity activity, ListView list, int position) {
        // The listener receives a null view, so it has only the position to go on. The id passed
        // is the position as well.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        closeAdDialog();
        // Null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void closeAdDialog() {
        // Only the latest dialog is checked. After its close button is clicked, the looper is
        // drained so whatever the close posted runs before the caller reads started intents.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.close_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * rank and states are fixed; population picks the page.
     */
    private static Intent villages(String population) {
        return new Intent().putExtra("rank", "Haveli").putExtra("population", population).putExtra("states", "Maharashtra");
    }

    @Test
    public void drillDownFromStatesToVillages() throws Exception {
        StateViseList_Activity states = Robolectric.buildActivity(StateViseList_Activity.class).setup().get();
        ListView list = loaded(states);
        // Rows keep the served order; they are not sorted.
        assertEquals(List.of("Maharashtra|36", "Goa|2", "Kerala|14"), rows(list));

        Intent intent = tap(states, list, 0);
        assertEquals(DistrictViseList_Activity.class.getName(), intent.getComponent().getClassName());
        DistrictViseList_Activity districts = Robolectric.buildActivity(DistrictViseList_Activity.class, intent).setup().get();
        list = loaded(districts);
        assertEquals(List.of("Pune|14", "Nashik|15"), rows(list));

        intent = tap(districts, list, 0);
        // The state chosen at the first level is still carried two screens down.
        assertEquals("Maharashtra", intent.getStringExtra("states"));
        SubDistrictViseList_Activity subs = Robolectric.buildActivity(SubDistrictViseList_Activity.class, intent).setup().get();
        list = loaded(subs);
        assertEquals(List.of("Haveli|130", "Mulshi|143"), rows(list));

        intent = tap(subs, list, 0);
        assertEquals(VillagesList_Activity.class.getName(), intent.getComponent().getClassName());
        VillagesList_Activity villages = Robolectric.buildActivity(VillagesList_Activity.class, intent).setup().get();
        list = loaded(villages);
        // Village codes sit in parentheses inside the name, and Lohegaon has none. The detail view
        // is hidden on every row here, so rows are names only.
        assertEquals(List.of("Wagholi (556789)", "Lohegaon", "Manjari Budruk (556812)"), rows(list));
    }

    @Test
    public void villageTapOpensMapSearchForItsName() throws Exception {
        VillagesList_Activity villages = Robolectric.buildActivity(VillagesList_Activity.class,
                villages("maharashtra/pune/mulshi.html")).setup().get();
        Intent intent = tap(villages, loaded(villages), 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The query has no trailing space, so row 1's name has no parenthesised part to cut.
        assertEquals("http://maps.google.com/?q=Pirangut", intent.getDataString());
    }

    @Test
    public void refreshReturnsToStatesAndBackPassesTheBackAd() throws Exception {
        DistrictViseList_Activity districts = Robolectric.buildActivity(DistrictViseList_Activity.class,
                new Intent().putExtra("rank", "Goa").putExtra("population", "goa.html")).setup().get();
        // The page's one-cell footer row is skipped.
        assertEquals(List.of("North Goa|6", "South Goa|6"), rows(loaded(districts)));
        // The refresh item leads back to the states list and finishes this screen, with the ad
        // dialog closed on the way.
        shadowOf(districts).clickMenuItem(R.id.action_refresh);
        shadowOf(Looper.getMainLooper()).idle();
        closeAdDialog();
        assertEquals(StateViseList_Activity.class.getName(), shadowOf(districts).getNextStartedActivity().getComponent().getClassName());
        assertTrue(districts.isFinishing());

        VillagesList_Activity villages = Robolectric.buildActivity(VillagesList_Activity.class,
                villages("maharashtra/pune/haveli.html")).setup().get();
        // Back also passes through the ad dialog before the activity finishes.
        villages.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        closeAdDialog();
        assertTrue(villages.isFinishing());
    }

    @Test
    public void rules() throws Exception {
        // The map query is the text before " (", its space kept.
        VillagesList_Activity villages = Robolectric.buildActivity(VillagesList_Activity.class,
                villages("maharashtra/pune/haveli.html")).setup().get();
        ListView list = loaded(villages);
        // Wagholi (556789) yields the query "Wagholi " with a trailing space, because only the
        // text from " (" onward is dropped. The space goes into the data string unencoded.
        assertEquals("http://maps.google.com/?q=Wagholi ", tap(villages, list, 0).getDataString());

        // A page that can't be fetched leaves the list empty.
        DistrictViseList_Activity districts = Robolectric.buildActivity(DistrictViseList_Activity.class,
                new Intent().putExtra("rank", "Kerala").putExtra("population", "kerala.html")).setup().get();
        // The adapter is still set, with zero rows, rather than left null.
        assertEquals(0, loaded(districts).getAdapter().getCount());
    }
}
