/*
 * A SQLiteOpenHelper for one database at version 1 that creates the saved table on first open and
 * maps its rows to SavedItem. Lookups and reads use readable connections whose cursors are closed
 * by try-with-resources; execSql runs any statement on a writable connection.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved records: table saved (id, name, dist, tah, vil, type, photo).
 */
public class SavedDatabaseHelper extends SQLiteOpenHelper {

    public SavedDatabaseHelper(Context context) {
        super(context, "saved.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs once, when the database file does not yet exist. Autoincrement keeps ids
        // rising, so ordering by id follows insertion order.
        db.execSQL("create table saved (id integer primary key autoincrement, name text, dist text, tah text, vil text, type text, photo text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id of the row with this name, or "N" when there is none.
     */
    public String findIdByName(String name) {
        // The name is bound as an argument, not spliced into the SQL. When several rows match, the
        // first one returned is used.
        try (Cursor cursor = getReadableDatabase().rawQuery("select id from saved where name=?", new String[]{name})) {
            // getString reads the integer id as text; for example, 7 becomes "7".
            return cursor.moveToFirst() ? cursor.getString(0) : "N";
        }
    }

    public void execSql(String sql) {
        // The statement runs as given; it must be complete SQL that returns no rows.
        getWritableDatabase().execSQL(sql);
    }

    /**
     * All rows, newest first.
     */
    public List<SavedItem> getAll() {
        List<SavedItem> items = new ArrayList<>();
        // Columns are read by position, so this select list must stay in the order of the getInt
        // and getString indexes below.
        try (Cursor cursor = getReadableDatabase().rawQuery("select id, name, dist, tah, vil, type, photo from saved order by id desc", null)) {
            while (cursor.moveToNext()) {
                SavedItem item = new SavedItem();
                item.id = cursor.getInt(0);
                item.name = cursor.getString(1);
                item.dist = cursor.getString(2);
                item.tah = cursor.getString(3);
                item.vil = cursor.getString(4);
                item.type = cursor.getString(5);
                // The photo column is stored in url.
                item.url = cursor.getString(6);
                items.add(item);
            }
        }
        return items;
    }
}
