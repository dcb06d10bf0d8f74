/*
 * Turns a JSON array string into NameResult entries held in the static list
 * LandActivity.nameResults, then closes the keyboard, has a ShowResultsTask run on the UI thread
 * and hides the loading dialog. Which keys each object supplies depends on the activity's
 * portalType and the static LandActivity.searchField. Any JSONException, from unparsable text or a
 * missing key, skips the results task and only hides the dialog.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.webkit.ValueCallback;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NameResult;
import unnamed.ShowResultsTask;

public class LandJsonCallback implements ValueCallback {
    public final LandActivity activity;

    public LandJsonCallback(LandActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(Object value) {
        String nameData = (String) value;
        try {
            // Parsing happens before the clear, so text that is not a JSON array leaves the
            // previous results untouched.
            JSONArray jsonArray = new JSONArray(nameData);
            // Emptying first makes the list hold only this response; if a later getString throws,
            // the list keeps just the objects read before it.
            LandActivity.nameResults.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NameResult nodeItem = new NameResult();
                // Fields depend on portalType and searchField. "rb712" with "khata" reads sno/snov,
                // and other "rb712" keys read fullname/surveypins. "rb8a" with "khata" reads
                // khata_no twice, and other "rb8a" keys read full_name/khata_no.
                if ((this.activity.portalType.equalsIgnoreCase("rb712")) && (LandActivity.searchField.equalsIgnoreCase("khata"))) {
                    nodeItem.name = jsonObject.getString("sno");
                    nodeItem.value = jsonObject.getString("snov");
                } else if ((this.activity.portalType.equalsIgnoreCase("rb712")) && (!LandActivity.searchField.equalsIgnoreCase("khata"))) {
                    nodeItem.name = jsonObject.getString("fullname");
                    nodeItem.value = jsonObject.getString("surveypins");
                } else {
                    // A portalType other than rb712 and rb8a matches neither test here, so the
                    // item is still added, with no fields set by this code.
                    if ((this.activity.portalType.equalsIgnoreCase("rb8a")) && (LandActivity.searchField.equalsIgnoreCase("khata"))) {
                        nodeItem.name = jsonObject.getString("khata_no");
                        nodeItem.value = jsonObject.getString("khata_no");
                    }
                    if ((this.activity.portalType.equalsIgnoreCase("rb8a")) && (!LandActivity.searchField.equalsIgnoreCase("khata"))) {
                        nodeItem.name = jsonObject.getString("full_name");
                        nodeItem.value = jsonObject.getString("khata_no");
                    }
                }
                LandActivity.nameResults.add(nodeItem);
            }
            this.activity.hideKeyboard();
            this.activity.runOnUiThread(new ShowResultsTask(this.activity));
            this.activity.hideLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.hideLoadingDialog();
        }
    }
}
