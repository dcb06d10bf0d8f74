/*
 * A Runnable that dismisses one PopupWindow, so the dismissal can be posted or delayed.
 */
package unnamed;

import android.widget.PopupWindow;

public class RemoveWindowRunnable implements Runnable {
    public final PopupWindow window;

    public RemoveWindowRunnable(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.dismiss();
    }
}
