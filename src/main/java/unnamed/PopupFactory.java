/*
 * Creates a PopupWindow around the given view at the given width and height.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupFactory {

    public static PopupWindow create(Activity activity, View content, int width, int height) {
        return new PopupWindow(content, width, height);
    }
}
