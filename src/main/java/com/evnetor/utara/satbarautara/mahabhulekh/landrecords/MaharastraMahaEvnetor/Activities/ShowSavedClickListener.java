/*
 * Handles a click on a saved entry like ShowSavedAdClickListener, except that the ad's completion
 * callback is empty and the file check runs as soon as showAd returns. An existing file at the
 * path from adapter.findImagePath opens Show_Image_Activity with url and filename extras; a
 * missing one shows a toast, deletes the saved row by id, drops the list entry and refreshes the
 * adapter.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.Intent;
import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;

import java.io.File;

import unnamed.SavedItem;
import unnamed.ToastUtil;

public class ShowSavedClickListener implements View.OnClickListener {
    public final SavedActivity.SavedAdapter adapter;
    public final SavedItem item;
    public final int position;

    public ShowSavedClickListener(SavedActivity.SavedAdapter adapter, SavedItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Admob_Full_AD_New.getInstance().showAd(adapter.activity, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
            }
        });

        // Directly proceed regardless of whether the ad is shown or not
        adapter.activity.label = adapter.findImagePath(item.url);
        File file = new File(adapter.activity.label);
        if (file.exists()) {
            Intent intent = new Intent(adapter.activity, Show_Image_Activity.class);
            intent.putExtra("url", item.url);
            intent.putExtra("filename", adapter.activity.label);
            adapter.activity.startActivity(intent);
        } else {
            ToastUtil.show(adapter.activity.getApplicationContext(), "File Not Found.\n Please save file Again!!!");
            // The database row and the list entry are both removed so the entry is not offered
            // again; items.remove relies on position still matching item.
            adapter.activity.dbHelper.execSql(new StringBuilder("delete from saved where id=").append(item.id).append(";").toString());
            adapter.activity.items.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
