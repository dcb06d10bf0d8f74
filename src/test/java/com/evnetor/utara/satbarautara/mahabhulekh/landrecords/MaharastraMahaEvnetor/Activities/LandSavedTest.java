/*
 * Takes a 7/12 lookup through to saving the record image, then tests the SavedActivity list:
 * listing, opening, sharing and deleting saved rows. The last test shares the app itself. saved()
 * reaches the shown record for 12/2 and clicks the save button. listAfterSave follows the intent
 * that saving starts into a measured and laid-out SavedActivity, so rows can be clicked.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.PortalHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.SavedDatabaseHelper;
import unnamed.SavedItem;

/** Jobs 5-10: saving the shown record, the saved list, opening, sharing and deleting, sharing the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PortalHelper.RecordingWebView.class)
public class LandSavedTest {
    /**
     * Built from number 12/2 with / turned into -, then village बावधन and tahsil वाई; the same
     * text is the file stem and the url column.
     */
    static final String NAME = "12-2_बावधन_वाई";

    static File picture(String name) {
        // The file under public Pictures that the media store insert is directed to.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Mahabhumi/" + name + ".png");
    }

    /** Job 1 up to the shown record, then the save button; the media store writes where it is told. */
    static LandActivity saved() {
        LandActivity a = toSearch(6, true);
        search(a, 1, "12", "[{\"sno\":\"12/1\",\"snov\":\"12/1\"},{\"sno\":\"12/2\",\"snov\":\"12/2\"}]", "snos");
        toRecord(a, 1, "७/१२ पहा");
        // mediaStore makes the image insert write to picture(NAME), so the file can be checked
        // afterwards.
        mediaStore(a, picture(NAME));
        // webview2 is given a size before the fab click, because the saved image comes from it.
        sized(a.webview2);
        click(a.fab);
        return a;
    }

    static SavedActivity list(Intent intent) {
        SavedActivity s = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
        RecyclerView rv = s.findViewById(R.id.saved_list);
        // A fixed 480 by 800 measure and layout makes RecyclerView create row holders, which row()
        // then looks up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return s;
    }

    static SavedActivity listAfterSave() {
        LandActivity a = saved();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), next.getComponent().getClassName());
        return list(next);
    }

    static View row(SavedActivity s, int position) {
        // Only works for positions bound during the layout done in list().
        return ((RecyclerView) s.findViewById(R.id.saved_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void saveRecord() {
        LandActivity a = saved();
        // The first insert is the record image; its relative path and display name follow the
        // saved name.
        ContentValues values = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/Mahabhumi", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(NAME + ".png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(picture(NAME).length() > 0);
        assertEquals("Data saved...", ShadowToast.getTextOfLatestToast());
        SavedItem item = new SavedDatabaseHelper(a).getAll().get(0);
        // Checks all columns in one string: the name, district सातारा, tahsil वाई, village बावधन,
        // type ७/१२, and url, which holds the name rather than a path.
        assertEquals(NAME + "|सातारा|वाई|बावधन|७/१२|" + NAME, item.name + "|" + item.dist + "|" + item.tah + "|" + item.vil + "|" + item.type + "|" + item.url);
        // Saving hides webview2 and shows fragment1 again before starting SavedActivity.
        assertEquals(View.GONE, a.webview2.getVisibility());
        assertEquals(View.VISIBLE, a.fragment1.getVisibility());
        assertEquals(SavedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listSaved() {
        LandActivity a = start();
        SavedDatabaseHelper db = new SavedDatabaseHelper(a);
        // Two rows are inserted straight into the saved table, पुणे first and then सातारा.
        db.execSql("insert into saved(name,dist,tah,vil,type,photo) values('5_अ_ब','पुणे','हवेली','अ','७/१२','5_अ_ब');");
        db.execSql("insert into saved(name,dist,tah,vil,type,photo) values('6_क_ड','सातारा','वाई','क','७/१२','6_क_ड');");
        click(a, R.id.print);
        SavedActivity s = list(shadowOf(a).getNextStartedActivity());
        assertEquals(2, s.items.size());
        // The newest row comes first, so the second insert sits at position 0.
        assertEquals("6_क_ड", ((TextView) row(s, 0).findViewById(R.id.saved_name)).getText().toString());
        // The place line reads as type : village, tahsil, district.
        assertEquals("७/१२ : क, वाई, सातारा", ((TextView) row(s, 0).findViewById(R.id.saved_place)).getText().toString());
        assertEquals("5_अ_ब", ((TextView) row(s, 1).findViewById(R.id.saved_name)).getText().toString());
    }

    @Test
    public void openSaved() {
        SavedActivity s = listAfterSave();
        click(row(s, 0));
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(Show_Image_Activity.class.getName(), open.getComponent().getClassName());
        // The url extra carries the saved name and the filename extra carries the full picture
        // path, from which the image view must load a drawable.
        assertEquals(NAME, open.getStringExtra("url"));
        assertEquals(picture(NAME).getPath(), open.getStringExtra("filename"));
        Show_Image_Activity show = Robolectric.buildActivity(Show_Image_Activity.class, open).setup().get();
        assertNotNull(((ImageView) show.findViewById(R.id.saved_image)).getDrawable());
    }

    @Test
    public void shareSaved() {
        SavedActivity s = listAfterSave();
        click(row(s, 0).findViewById(R.id.saved_share));
        Intent share = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Shared as image/png through a content Uri whose authority is the package name plus
        // .provider, with text ending in the store link for the package.
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(s.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + s.getPackageName()));
    }

    @Test
    public void deleteSaved() {
        SavedActivity s = listAfterSave();
        click(row(s, 0).findViewById(R.id.saved_delete));
        assertEquals(0, s.items.size());
        assertEquals(0, ((RecyclerView) s.findViewById(R.id.saved_list)).getAdapter().getItemCount());
        assertEquals(0, s.dbHelper.getAll().size());
        // Delete removes the database row and the list entry, but the picture file stays on disk.
        assertTrue(picture(NAME).exists());
    }

    @Test
    public void shareApp() {
        LandActivity a = start();
        click(a, R.id.share);
        // Sharing the app first writes logo_app.png under public Documents/Mahabhumi.
        File logo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Mahabhumi/logo_app.png");
        assertTrue(logo.length() > 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The send intent is wrapped in a chooser; its text mentions ७/१२ व ८अ and its stream Uri
        // has a non-empty path.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("७/१२ व ८अ"));
        assertFalse(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().isEmpty());
    }
}
