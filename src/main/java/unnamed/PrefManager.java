/*
 * Opens the private SharedPreferences file "PrefManager" and one editor on it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences that hand title and url to CustomWebBrowser.
 */
public class PrefManager {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("PrefManager", Context.MODE_PRIVATE);
        // Changes made through this editor are kept only after apply or commit is called.
        editor = preferences.edit();
    }
}
