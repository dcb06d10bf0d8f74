/*
 * Bitmap helper plus an init hook that does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class AppUtils {

    public static void init(Context context) {
    }

    /**
     * Draws the view, at its current size, into a new bitmap.
     */
    public static Bitmap getBitmapFromView(View view) {
        // A view not yet laid out has zero width or height, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
