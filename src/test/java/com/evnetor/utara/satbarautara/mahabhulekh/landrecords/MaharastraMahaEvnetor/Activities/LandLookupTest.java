/*
 * Drives LandActivity through the four lookups with PortalHelper's recording web view, then checks
 * what the screen showed and which script strings were recorded. Each test uses PortalHelper's
 * toSearch, search and toRecord to reach the search step, feed a JSON answer of one result shape
 * and pick a row. sentContaining then checks the script text recorded on the web view.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.PortalHelper.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 1-4: a 7/12 or 8A looked up by number or by name, from the division card to the record. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PortalHelper.RecordingWebView.class)
public class LandLookupTest {

    /**
     * Checks the step label, that the adapter holds exactly the expected row count, and the names
     * in the static LandActivity.nameResults in order.
     */
    static void results(LandActivity a, String label, String... rows) {
        assertEquals(label, ((TextView) a.findViewById(R.id.txt_label)).getText().toString());
        assertEquals(rows.length, list(a).getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++)
            assertEquals(rows[i], LandActivity.nameResults.get(i).name);
    }

    @Test
    public void satbaraByNumber() {
        LandActivity a = toSearch(6, true);
        search(a, 1, "12", "[{\"sno\":\"12/1\",\"snov\":\"12/1\"},{\"sno\":\"12/2\",\"snov\":\"12/2\"},{\"sno\":\"12/3\",\"snov\":\"12/3\"}]", "snos");
        results(a, "६ :  नंबर निवडा", "12/1", "12/2", "12/3");
        toRecord(a, 1, "७/१२ पहा");
        // Row 1 is picked, so the record number is the second sno, 12/2, and the same value is
        // sent as selectedSno.
        assertEquals("12/2", LandActivity.recordNumber);
        assertEquals(true, sentContaining(a.webview, "scope().selectedSno=\"12/2\";"));
        // For a 7/12 lookup, the mobile number reaches the page through mobile_number index 1; the
        // 8A number test expects index 2.
        assertEquals(true, sentContaining(a.webview, "getElementsByName('mobile_number')[1].value= '9876543210'"));
    }

    @Test
    public void satbaraByName() {
        LandActivity a = toSearch(1, true);
        search(a, 3, "राम", "[{\"fullname\":\"राम पाटील\",\"surveypins\":\"44,45\"},{\"fullname\":\"राम शिंदे\",\"surveypins\":\"46\"}]", "snames");
        results(a, "६ :  नाव निवडा", "राम पाटील", "राम शिंदे");
        toRecord(a, 0, "७/१२ पहा");
        // By-name rows carry surveypins as their value, so picking row 0 sends 44,45 rather than
        // the displayed name.
        assertEquals(true, sentContaining(a.webview, "[9]).scope().selectedSname=\"44,45\";"));
    }

    @Test
    public void eightAByNumber() {
        LandActivity a = toSearch(3, false);
        search(a, 1, "501", "[{\"khata_no\":\"501\"},{\"khata_no\":\"5011\"}]", "knos");
        results(a, "६ :  नंबर निवडा", "501", "5011");
        // An 8A number search is expected to also send a click on input 33.
        assertEquals(true, sentContaining(a.webview, "getElementsByTagName('input')[33].click()"));
        toRecord(a, 1, "८अ पहा");
        // The second row is picked, so khata_no 5011 is selected; for 8A number rows, the name and
        // the value are both the khata_no.
        assertEquals(true, sentContaining(a.webview, "[13]).scope().selectedKno=\"5011\";"));
        assertEquals(true, sentContaining(a.webview, "getElementsByName('mobile_number')[2].value= '9876543210'"));
    }

    @Test
    public void eightAByName() {
        LandActivity a = toSearch(4, false);
        search(a, 4, "जाधव", "[{\"full_name\":\"सीता जाधव\",\"khata_no\":\"77\"}]", "knames");
        results(a, "६ :  नाव निवडा", "सीता जाधव");
        // An 8A name search also clicks the rb8aln element on the page.
        assertEquals(true, sentContaining(a.webview, "getElementById('rb8aln').click()"));
        toRecord(a, 0, "८अ पहा");
        // The value sent is the row's khata_no, 77, not the displayed full_name.
        assertEquals(true, sentContaining(a.webview, "[15]).scope().selectedKname=\"77\";"));
    }
}
