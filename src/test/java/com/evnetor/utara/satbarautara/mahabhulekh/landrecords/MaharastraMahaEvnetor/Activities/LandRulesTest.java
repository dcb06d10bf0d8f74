/*
 * Robolectric tests of the rules LandActivity keeps, run against PortalHelper's recording web
 * view. They cover what happens when a portal select comes back too short and how portal alerts
 * map to toasts. They also cover how the four JSON result shapes become name and value rows and
 * how a bad mobile number or an empty search field is refused. The last test covers how a saved
 * record is inserted once and then updated. Several tests set LandActivity's static lists and
 * fields directly, to reach a step without the full portal lookup.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.PortalHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.NameResult;
import unnamed.SavedDatabaseHelper;
import unnamed.SelectOption;
import unnamed.ShowResultsTask;

/** The rules the lookup and saving rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PortalHelper.RecordingWebView.class)
public class LandRulesTest {

    @Test
    public void selectWithTwoOptionsOrFewerRestartsTheApp() {
        // Stage n is paired with the select for its level: stage 2 with distSelect, 3 with
        // talSelect and 4 with vilSelect.
        String[] ids = {"distSelect", "talSelect", "vilSelect"};
        for (int stage = 2; stage <= 4; stage++) {
            LandActivity a = start();
            LandActivity.pageStage = stage;
            // Feeding the select(id) page through bridge at this stage must restart the app at
            // Splash_Screen.
            bridge(a.webview, select(ids[stage - 2]));
            Intent restart = shadowOf(a).getNextStartedActivity();
            assertEquals(Splash_Screen.class.getName(), restart.getComponent().getClassName());
            // Restarts at stages 2 and 3 set FLAG_ACTIVITY_CLEAR_TOP; the stage 4 restart must not
            // set it.
            assertEquals(stage < 4, (restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void portalAlertsBecomeToasts() {
        LandActivity a = start();
        // Each pair is an alert message and the toast it must produce, or null when that alert
        // shows no toast.
        String[][] alerts = {
                {"सर्वे नंबर / गट नंबर तपासुन पहा", "Check the number..."},
                {"खातेदाराचे नाव तपासुन पहा", "Check the name..."},
                {"No Connection Could be made because the target machine actively refused it", null},
                {"Invalid captcha", null}, {"Connection timeout", null}, {"500 Internal Server Error", null},
                {"Dataset gets Null Reference", "Database problem. Please try again..."}};
        for (String[] alert : alerts) {
            int before = ShadowToast.shownToastCount();
            // The loading dialog is shown before each alert, so the test can check that handling
            // every alert dismisses it.
            a.showLoadingDialog();
            JsResult result = new JsResult(r -> { });
            // onJsAlert must return true, telling the WebView that the app handled the alert
            // itself.
            assertTrue(shadowOf(a.webview).getWebChromeClient().onJsAlert(a.webview, HOST, alert[0], result));
            assertFalse(a.loadingDialog.isShowing());
            // The toast count rises by exactly one for mapped alerts and stays put for null ones.
            assertEquals(alert[1] == null ? before : before + 1, ShadowToast.shownToastCount());
            if (alert[1] != null) assertEquals(alert[1], ShadowToast.getTextOfLatestToast());
        }
        // Handling these alerts leaves the activity finishing.
        assertTrue(a.isFinishing());
    }

    @Test
    public void fourResultShapes() {
        LandActivity a = start();
        // Each case gives the values passed to onDistrictSelected and onSearchTypeSelected, the
        // portal JSON and the expected name=value rows; for example, case 1,2 maps fullname to
        // name and surveypins to value, giving अ ब=4,5.
        Object[][] cases = {
                {1, 1, "[{\"sno\":\"1\",\"snov\":\"1a\"},{\"sno\":\"2\",\"snov\":\"2a\"},{\"sno\":\"3\",\"snov\":\"3a\"}]", "1=1a,2=2a,3=3a,"},
                {1, 2, "[{\"fullname\":\"अ ब\",\"surveypins\":\"4,5\"},{\"fullname\":\"क ड\",\"surveypins\":\"6\"}]", "अ ब=4,5,क ड=6,"},
                {2, 1, "[{\"khata_no\":\"10\"},{\"khata_no\":\"11\"},{\"khata_no\":\"12\"}]", "10=10,11=11,12=12,"},
                {2, 3, "[{\"full_name\":\"इ ई\",\"khata_no\":\"20\"}]", "इ ई=20,"}};
        for (Object[] c : cases) {
            a.onDistrictSelected((Integer) c[0]);
            a.onSearchTypeSelected((Integer) c[1]);
            new LandJsonCallback(a).onReceiveValue(c[2]);
            // Runs what the callback posted, so nameResults and the list are filled before they
            // are read.
            idle(0);
            StringBuilder rows = new StringBuilder();
            for (NameResult r : LandActivity.nameResults) rows.append(r.name).append('=').append(r.value).append(',');
            assertEquals(c[3], rows.toString());
            // The shown list must match the parsed rows one for one.
            assertEquals(LandActivity.nameResults.size(), list(a).getAdapter().getItemCount());
        }
    }

    @Test
    public void mobileNumberIsTenDigitsNotStartingWithZero() {
        LandActivity a = start();
        // Search type 1 makes the row dialog label the entry "नंबर :".
        a.onSearchTypeSelected(1);
        NameResult row = new NameResult();
        row.name = "31/2";
        row.value = "31/2";
        // nameResults is filled by hand with one row, and ShowResultsTask shows it without a
        // portal round trip.
        LandActivity.nameResults.clear();
        LandActivity.nameResults.add(row);
        new ShowResultsTask(a).run();
        idle(0);
        clickRow(a, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("नंबर :", ((TextView) d.findViewById(R.id.label)).getText().toString());
        assertEquals("31/2", ((TextView) d.findViewById(R.id.name)).getText().toString());
        EditText mobile = d.findViewById(R.id.edt_mobile);
        // Rejected inputs are an empty field, nine digits, a leading zero and a non-digit; each
        // keeps the dialog open and shows the same toast.
        for (String bad : new String[]{"", "987654321", "0987654321", "98765x4321"}) {
            mobile.setText(bad);
            click(d.findViewById(R.id.btn_ok));
            assertEquals("कृपया वैध मोबाइल नंबर टाईप करा...", ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
        }
        // None of the rejected numbers reaches the page.
        assertFalse(sentContaining(a.webview, "mobile_number"));
        // Ten digits starting with 9 pass: the dialog closes, the row's value becomes recordNumber
        // and the number is sent.
        mobile.setText("9123456780");
        click(d.findViewById(R.id.btn_ok));
        assertFalse(d.isShowing());
        assertEquals("31/2", LandActivity.recordNumber);
        assertTrue(sentContaining(a.webview, "'9123456780'"));
    }

    @Test
    public void emptySearchFieldIsRefused() {
        LandActivity a = start();
        // A single village is placed in the static list and selected, so the search step appears
        // without the portal.
        LandActivity.villages.clear();
        LandActivity.villages.add(new SelectOption("गाव", "1"));
        a.onVillageSelected(0);
        idle(0);
        // Baseline counts, so later sends and toasts are measured against them.
        int sent = sent(a.webview).size();
        int toasts = ShadowToast.shownToastCount();
        // Before any radio is clicked, pressing Search must add no toast.
        click(a, R.id.btn_search);
        assertEquals(toasts, ShadowToast.shownToastCount());
        String[] messages = {"कृपया नंबर टाइप करा ...", "कृपया पहिले नाव टाइप करा ...", "कृपया मधले नाव टाइप करा ...", "कृपया आडनाव टाइप करा ..."};
        int[] radios = {R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4};
        // Each radio has its own empty-field message: radio 1 for the number, 2 for the first
        // name, 3 for the middle name and 4 for the surname.
        for (int i = 0; i < 4; i++) {
            click(a, radios[i]);
            click(a, R.id.btn_search);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        // The four radio rounds together add exactly four recorded scripts.
        assertEquals(sent + 4, sent(a.webview).size());
    }

    @Test
    public void savedRowInsertedOnceThenUpdated() {
        LandActivity a = start();
        // These statics give the record's number and place; the saved name is
        // number_village_tahsil, with 7/1 becoming 7-1.
        LandActivity.recordNumber = "7/1";
        LandActivity.villageName = "गाव";
        LandActivity.tahsilName = "ता";
        LandActivity.districtName = "जि";
        SavedDatabaseHelper db = new SavedDatabaseHelper(a);
        mediaStore(a, new File(a.getCacheDir(), "record.png"));
        String[] toasts = {"Data saved...", "Data Updated..."};
        for (String toast : toasts) {
            // Each pass makes webview2 visible, idles 100 ms and gives it a size before saving,
            // because saving works from the shown record.
            a.webview2.setVisibility(View.VISIBLE);
            idle(100);
            sized(a.webview2);
            a.saveRecordAndReturn();
            // The first pass inserts and toasts Data saved...; the second finds the same name and
            // updates it, so one row with id 1 remains.
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertEquals(1, db.getAll().size());
            assertEquals("7-1_गाव_ता", db.getAll().get(0).name);
            assertEquals("1", db.findIdByName("7-1_गाव_ता"));
        }
        // findIdByName returns "N" when no row has the name.
        assertEquals("N", db.findIdByName("other"));
    }
}
