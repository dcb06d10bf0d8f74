/*
 * Robolectric tests of LandActivity's loading dialog and its backward navigation, run with
 * RecordingWebView as the WebView shadow so that PortalHelper can answer the activity's pages and
 * scripts. Some tests build the activity and let the main looper run past the stall delay. Others
 * walk the lookup with toSearch, search and toRecord to a chosen step, then check what restart,
 * cancel, recreation or back presses do. recreate goes through PortalHelper's static controller,
 * so it only works after a toSearch in the same test.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.PortalHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.districtFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.regionFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.villageFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: the loading dialog's restart and cancel, and back through the steps. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PortalHelper.RecordingWebView.class)
public class LandStepsTest {

    /**
     * Nothing answers the home page, so the dialog stays up. Its restart/cancel row starts hidden
     * and must appear once the clock moves 15 s, which leaves the returned activity in the stuck
     * state both button tests need.
     */
    static LandActivity stuck() {
        LandActivity a = Robolectric.buildActivity(LandActivity.class).setup().get();
        assertTrue(a.loadingDialog.isShowing());
        assertEquals(View.GONE, a.dialog_buttons.getVisibility());
        idle(15000);
        assertEquals(View.VISIBLE, a.dialog_buttons.getVisibility());
        return a;
    }

    @Test
    public void restartWhenStuck() {
        LandActivity a = stuck();
        // Restart must start a new LandActivity and finish this one rather than reuse it.
        click(a.loadingDialog.findViewById(R.id.txt_activty_restart));
        assertEquals(LandActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelWhenStuck() {
        LandActivity a = stuck();
        // Cancel only dismisses: the button row is hidden again and the activity stays open.
        click(a.loadingDialog.findViewById(R.id.txt_activty_cancel));
        assertFalse(a.loadingDialog.isShowing());
        assertEquals(View.GONE, a.dialog_buttons.getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void portalFailuresHideTheLoadingDialog() {
        // Card 2 with the 7/12 radio.
        LandActivity a = toSearch(2, true);
        // The page has no result list: its scope gives back "null".
        search(a, 1, "9", "null", "snos");
        // A "null" result must close the dialog, and the flow can then search again in the same
        // activity; the one-row list below gives toCaptcha a row 0.
        assertFalse(a.loadingDialog.isShowing());
        search(a, 1, "9", "[{\"sno\":\"9\",\"snov\":\"9\"}]", "snos");
        // The record page shows no captcha image.
        toCaptcha(a, 0, "७/१२ पहा", "null");
        // With a "null" captcha image the dialog closes and the captcha fragment never shows.
        assertFalse(a.loadingDialog.isShowing());
        assertEquals(View.GONE, a.fragment2.getVisibility());
    }

    @Test
    public void recreatedAfterTheRecordStartsAgainAtTheRegions() {
        LandActivity a = toSearch(5, true);
        search(a, 1, "9", "[{\"sno\":\"9\",\"snov\":\"9\"}]", "snos");
        toRecord(a, 0, "७/१२ पहा");
        // After a recreation the activity starts again at the region cards instead of restoring
        // the record; idle(0) lets the pending fragment transaction commit before the lookup.
        LandActivity b = controller.recreate().get();
        idle(0);
        assertTrue(b.getSupportFragmentManager().findFragmentById(R.id.fragment1) instanceof regionFragment);
        // card1 is the first division, so divisionName becomes DIVISIONS[0].
        click(b, R.id.card1);
        assertEquals("Amravati", b.divisionName);
    }

    @Test
    public void backThroughSteps() {
        LandActivity a = toSearch(2, true);
        search(a, 1, "9", "[{\"sno\":\"9\",\"snov\":\"9\"}]", "snos");
        toRecord(a, 0, "७/१२ पहा");
        // The first back from the record hides the record WebView and fab and shows the search
        // screen again.
        a.onBackPressed();
        assertEquals(View.GONE, a.webview2.getVisibility());
        assertEquals(View.GONE, a.fab.getVisibility());
        assertEquals(View.VISIBLE, a.fragment1.getVisibility());
        assertNotNull(a.fragment1.findViewById(R.id.txt_label));
        // Two more presses reach the village list; idle(0) commits the fragment transaction before
        // findFragmentById.
        a.onBackPressed();
        a.onBackPressed();
        idle(0);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment1) instanceof villageFragment);
        a.onBackPressed();
        a.onBackPressed();
        idle(0);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment1) instanceof districtFragment);
        // The toolbar's navigation button has no id, so it is taken as the last ImageButton child
        // of toolbar2; if there is none it stays null and the click throws.
        ImageButton navigation = null;
        for (int i = 0; i < a.toolbar2.getChildCount(); i++)
            if (a.toolbar2.getChildAt(i) instanceof ImageButton) navigation = (ImageButton) a.toolbar2.getChildAt(i);
        // Navigation jumps straight to the regions and sets the static currentFragment without
        // finishing the activity.
        click(navigation);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment1) instanceof regionFragment);
        assertEquals("regionFragment", LandActivity.currentFragment);
        assertFalse(a.isFinishing());
        // Back on the region screen is the press that finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
