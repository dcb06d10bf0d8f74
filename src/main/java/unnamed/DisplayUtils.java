/*
 * Static readers of the display metrics of a context's resources.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils {

    /**
     * density scales dp to px; for example, 2.0 turns 48dp into 96px.
     */
    public static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
