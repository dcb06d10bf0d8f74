/*
 * Turns clicks into a selection of the home menu item on the toolbar wrapper's window callback.
 * The selection is sent only when that callback exists and the menu is prepared.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;

public class NavigationClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final ActionMenuItem homeItem;

    public NavigationClickListener(ToolbarWidgetWrapper toolbarWrapper) {
        this.toolbarWrapper = toolbarWrapper;
        // The item is built once, with id android.R.id.home and the title the wrapper holds at
        // construction time.
        homeItem = new ActionMenuItem(toolbarWrapper.toolbar.getContext(), 0, android.R.id.home, 0, 0, toolbarWrapper.title);
    }

    @Override
    public void onClick(View v) {
        Window.Callback callback = toolbarWrapper.windowCallback;
        if (callback != null && toolbarWrapper.menuPrepared) {
            callback.onMenuItemSelected(0, homeItem);
        }
    }
}
