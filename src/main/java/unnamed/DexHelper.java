package unnamed;

import android.content.Context;

/**
 * Multidex install: the platform loads every dex itself from API 21 on, so nothing is left to do.
 */
public class DexHelper {

    public static void install(Context context) {
    }
}
