/*
 * Deletes one saved record when its delete control is tapped, but only once the full-screen ad
 * helper reports completion through its callback. The row is removed from the database by id and
 * from the activity's in-memory list by position, and then the adapter is told to redraw.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;

import unnamed.SavedItem;

public class DeleteSavedClickListener implements View.OnClickListener {
    public final SavedActivity.SavedAdapter adapter;
    public final SavedItem item;
    /**
     * Index into the activity's items list, captured when the listener was built; remove(position)
     * drops whatever entry sits at that index when the ad callback runs.
     */
    public final int position;

    public DeleteSavedClickListener(SavedActivity.SavedAdapter adapter, SavedItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Admob_Full_AD_New.getInstance().showAd(adapter.activity, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {
                 adapter.activity.dbHelper.execSql("delete from saved where id=" + item.id + ";");
                 adapter.activity.items.remove(position);
                 adapter.notifyDataSetChanged();
            }
        });
    }
}
