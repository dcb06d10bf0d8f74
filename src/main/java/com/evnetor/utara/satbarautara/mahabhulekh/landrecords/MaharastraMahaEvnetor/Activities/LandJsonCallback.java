package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.webkit.ValueCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultItem;
import unnamed.ShowResultsTask;

/**
 * Parses the JSON array passed in, fills the shared LandActivity.nameResults list, then shows the
 * results.
 */
public class LandJsonCallback implements ValueCallback {
    public final LandActivity.NameLookup.ResultTask owner;

    public LandJsonCallback(LandActivity.NameLookup.ResultTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(Object value) {
        String nameData = (String) value;
        try {
            JSONArray jsonArray = new JSONArray(nameData);
            ((ArrayList) LandActivity.nameResults).clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ResultItem nodeItem = new ResultItem();
                // Fields depend on portalType and fieldKey. "rb712" with "khata" reads sno/snov,
                // and other "rb712" keys read fullname/surveypins. "rb8a" with "khata" reads
                // khata_no twice, and other "rb8a" keys read full_name/khata_no.
                if ((this.owner.parent.activity.portalType.equalsIgnoreCase("rb712")) && (LandActivity.fieldKey.equalsIgnoreCase("khata"))) {
                    nodeItem.name = jsonObject.getString("sno");
                    nodeItem.value = jsonObject.getString("snov");
                    ((ArrayList) LandActivity.nameResults).add(nodeItem);
                    i++;
                }
                if ((this.owner.parent.activity.portalType.equalsIgnoreCase("rb712")) && (!LandActivity.fieldKey.equalsIgnoreCase("khata"))) {
                    nodeItem.name = jsonObject.getString("fullname");
                    nodeItem.value = jsonObject.getString("surveypins");
                    ((ArrayList) LandActivity.nameResults).add(nodeItem);
                } else {
                    if ((this.owner.parent.activity.portalType.equalsIgnoreCase("rb8a")) && (LandActivity.fieldKey.equalsIgnoreCase("khata"))) {
                        nodeItem.name = jsonObject.getString("khata_no");
                        nodeItem.value = jsonObject.getString("khata_no");
                        ((ArrayList) LandActivity.nameResults).add(nodeItem);
                        i++;
                    }
                    if ((this.owner.parent.activity.portalType.equalsIgnoreCase("rb8a")) && (!LandActivity.fieldKey.equalsIgnoreCase("khata"))) {
                        nodeItem.name = jsonObject.getString("full_name");
                        nodeItem.value = jsonObject.getString("khata_no");
                    }
                    ((ArrayList) LandActivity.nameResults).add(nodeItem);
                }
            }
            this.owner.parent.activity.hideKeyboard();
            // The results task runs only after the list is fully built.
            this.owner.parent.activity.runOnUiThread(new ShowResultsTask(this.owner.parent.activity));
            this.owner.parent.activity.hideLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
