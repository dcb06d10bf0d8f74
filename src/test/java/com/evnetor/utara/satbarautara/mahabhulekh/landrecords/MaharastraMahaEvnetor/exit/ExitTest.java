/*
 * Covers the exit flow and the recommended-apps list. Back on FirstActivity starts
 * RecomendedAppsDialog. Yes there leads to ThankYou_Screen, whose OK finishes it; No just finishes
 * the dialog. RecommandedAppsActivity shows apps fetched from WebServiceStub, or a cached response
 * from AppConfig's rec_data when recommanded_date is today, and stamps that date after a fetch.
 * cached builds the screen over a hand-made cache, and every test first empties both keys so no
 * cache carries over from an earlier test.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.FirstActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppConfig;
import unnamed.RecommendedAppsAdapter;
import webstub.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @BeforeClass
    public static void server() throws Exception {
        WebServiceStub.start();
    }

    @Before
    public void noCache() {
        AppConfig.putString("rec_data", "");
        AppConfig.putString("recommanded_date", "");
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s), draining the main looper. Unlike a plain
     * loop, it fails the test on timeout.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Names are read from the adapter's apps list directly, so no layout pass is needed.
     */
    static List<String> names(RecyclerView list) throws Exception {
        waitFor(() -> list.getAdapter() != null);
        RecommendedAppsAdapter adapter = (RecommendedAppsAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.apps.get(i).name);
        }
        return names;
    }

    /**
     * Formats a day relative to now as dd-MMM-yyyy in the default locale and time zone; 86_400_000
     * ms is one day, so -1 gives yesterday. The stored stamp must use this same pattern, as the
     * assertions compare the two as strings.
     */
    static String day(long offsetDays) {
        return new SimpleDateFormat("dd-MMM-yyyy").format(new Date(System.currentTimeMillis() + offsetDays * 86_400_000L));
    }

    /**
     * Writes a one-app cache of type 2, the type the list shows, stamped with the given day. The
     * screen reads it during setup.
     */
    static RecommandedAppsActivity cached(String version, long dayOffset) {
        AppConfig.putString("rec_data", "{\"App_Version\":\"" + version + "\",\"RecomendedApps\":[{\"name\":\"Cached App\",\"icon\":\"\","
                + "\"icon2\":\"\",\"icon3\":\"\",\"link\":\"https://apps.example/cached\",\"type\":\"2\"}]}");
        AppConfig.putString("recommanded_date", day(dayOffset));
        return Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
    }

    @Test
    public void exitYesReachesThankYouAndOkClosesTheApp() throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Back on the home screen starts the exit dialog activity instead of finishing.
        home.onBackPressed();
        Intent prompt = shadowOf(home).getNextStartedActivity();
        assertEquals(RecomendedAppsDialog.class.getName(), prompt.getComponent().getClassName());

        RecomendedAppsDialog dialog = Robolectric.buildActivity(RecomendedAppsDialog.class, prompt).setup().get();
        assertEquals(3, names(dialog.recyclerView).size());
        dialog.findViewById(R.id.txtYes).performClick();
        Intent thanks = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ThankYou_Screen.class.getName(), thanks.getComponent().getClassName());
        assertTrue(dialog.isFinishing());

        ThankYou_Screen thankYou = Robolectric.buildActivity(ThankYou_Screen.class, thanks).setup().get();
        thankYou.findViewById(R.id.btn_ok).performClick();
        assertTrue(thankYou.isFinishing());
    }

    @Test
    public void exitNoReturnsHome() throws Exception {
        RecomendedAppsDialog dialog = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        dialog.findViewById(R.id.txtNo).performClick();
        assertTrue(dialog.isFinishing());
        // No starts nothing; the earlier screen returns only because this one finishes.
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }

    @Test
    public void recommendedListShowsTheServedTypeTwoApps() throws Exception {
        RecommandedAppsActivity activity = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        assertEquals(List.of("Crop Calendar", "Mandi Rates", "Soil Guide"), names(activity.recyclerView));
        assertEquals(day(0), AppConfig.getString("recommanded_date", ""));

        RecyclerView list = activity.recyclerView;
        // measure(0, 0) uses unspecified specs, and a fixed 480×800 layout then creates row views,
        // so a holder exists for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Crop Calendar", ((TextView) row.itemView.findViewById(R.id.rec_app_name)).getText().toString());
        // Clicking the row opens its link with ACTION_VIEW.
        row.itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/crop-calendar", open.getDataString());
    }

    // Rules: the list is kept for the day it was fetched; an older copy is fetched anew.
    @Test
    public void dayCacheServesTodayAndRefetchesAnOlderDay() throws Exception {
        // Stamped today, the single cached app stays and no fetch replaces it. Stamped yesterday,
        // the three served apps replace it and the stamp moves to today.
        assertEquals(List.of("Cached App"), names(cached("1.3", 0).recyclerView));
        assertEquals(List.of("Crop Calendar", "Mandi Rates", "Soil Guide"), names(cached("1.3", -1).recyclerView));
        assertEquals(day(0), AppConfig.getString("recommanded_date", ""));
    }

    // Rule: a served App_Version above 1.3 shows the upgrade prompt; 1.3 does not.
    @Test
    public void upgradePromptOnlyAboveVersionOnePointThree() throws Exception {
        // getLatestDialog may return null or an earlier dismissed dialog, so either counts as no
        // prompt.
        cached("1.3", 0);
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none == null || !none.isShowing());
        // The latest dialog now belongs to the 1.4 screen, since the 1.3 build showed none.
        cached("1.4", 0);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        upgrade.findViewById(R.id.txtREMINDLATER).performClick();
        assertFalse(upgrade.isShowing());
        // A version with two dots is no number; the list still shows.
        assertEquals(List.of("Cached App"), names(cached("1.4.2", 0).recyclerView));
    }
}
