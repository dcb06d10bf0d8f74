/*
 * Looks up a resource id by name and type in the app's own package; the result is 0 when there is
 * none.
 */
package unnamed;

import android.content.Context;

public class ResourceUtils {

    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
