/*
 * Handles a click on a saved entry by first showing a full-screen ad through Admob_Full_AD_New and
 * acting only once its callback reports completion. The entry's image path is then resolved
 * through the adapter and kept in the activity's label; an existing file opens
 * Show_Image_Activity, while a missing one triggers a toast, deletion of the saved row by id,
 * removal of the list entry and a refresh.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.Intent;
import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;

import java.io.File;

import unnamed.SavedItem;
import unnamed.ToastUtil;

public class ShowSavedAdClickListener implements View.OnClickListener {
    public final SavedActivity.SavedAdapter adapter;
    public final SavedItem item;
    public final int position;

    public ShowSavedAdClickListener(SavedActivity.SavedAdapter adapter, SavedItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Show ad, and handle the action on ad complete
        Admob_Full_AD_New.getInstance().showAd(adapter.activity, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                adapter.activity.label = adapter.findImagePath(item.url);
                File file = new File(adapter.activity.label);
                if (file.exists()) {
                    Intent intent = new Intent(adapter.activity, Show_Image_Activity.class);
                    intent.putExtra("url", item.url);
                    intent.putExtra("filename", adapter.activity.label);
                    adapter.activity.startActivity(intent);
                } else {
                    ToastUtil.show(adapter.activity.getApplicationContext(), "File Not Found.\n Please save file Again!!!");
                    adapter.activity.dbHelper.execSql(new StringBuilder("delete from saved where id=").append(item.id).append(";").toString());
                    // position is the index fixed when this listener was built, so it must still
                    // point at this item when the ad completes.
                    adapter.activity.items.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
