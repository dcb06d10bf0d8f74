/*
 * initialize accepts a context and does nothing, so calling it has no effect.
 */
package unnamed;

import android.content.Context;

/**
 * Start-up hook of the ad network SDK, which is not part of this build.
 */
public class AppInitializer {

    public static void initialize(Context context) {
    }
}
