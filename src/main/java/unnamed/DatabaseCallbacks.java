/*
 * Holds an abstract schema-upgrade hook that carries a fixed version number, and a helper that
 * deletes a database file from disk.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public interface DatabaseCallbacks {
    abstract class DatabaseCallback {
        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

        public final int version;

        public DatabaseCallback(int version) {
            this.version = version;
        }

        public final void deleteDatabaseFile(String fileName) {
            // The name ":memory:" in any letter case, or a blank name, has no file behind it, so
            // the call returns at once. Any exception from the deletion is swallowed.
            if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0)
                return;

            try {
                SQLiteDatabase.deleteDatabase(new File(fileName));
            } catch (Exception ignored) {

            }
        }
    }

    interface Marker {}
}
