/*
 * Shares a saved record's image after the full-screen ad helper finishes, or drops the record when
 * its file is gone. The image path is resolved from the item's url through the adapter and stored
 * on the activity's label field. An existing file is wrapped in a content URI from the app's
 * FileProvider and sent with ACTION_SEND as a PNG, together with a text line. A missing file
 * produces a toast and the same database-and-list removal that the delete listener performs.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;

import java.io.File;

import unnamed.SavedItem;
import unnamed.ToastUtil;

public class ShareSavedClickListener implements View.OnClickListener {
    public final SavedActivity.SavedAdapter adapter;
    public final SavedItem item;
    public final int position;

    public ShareSavedClickListener(SavedActivity.SavedAdapter adapter,  SavedItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Admob_Full_AD_New.getInstance().showAd(adapter.activity, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                // The path is written to the activity's label field first, and the File below is
                // built from that field rather than from a local variable.
                adapter.activity.label = adapter.findImagePath(item.url);
                File file = new File( adapter.activity.label);
                if (file.exists()) {
                    // The authority is the package name plus ".provider". It has to match a
                    // provider declared for the app, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile( adapter.activity, adapter.activity.getApplicationContext().getPackageName() + ".provider", file);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/png");
                    // The text extra ends with the app's own store listing, built from the running
                    // package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "अपना भूलेख मोबाईल पर देखने के लिए क्लिक करे: https://play.google.com/store/apps/details?id=" +  adapter.activity.getPackageName());
                     adapter.activity.startActivity(shareIntent);
                } else {
                    ToastUtil.show( adapter.activity.getApplicationContext(), "File Not Found.\n Please save file Again!!!");
                    // The stale record is removed from both the table and the list, so the screen
                    // stops offering a file that cannot be shared.
                    adapter.activity.dbHelper.execSql("delete from saved where id=" + item.id + ";");
                    adapter.activity.items.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
