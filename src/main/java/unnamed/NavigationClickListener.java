package unnamed;

import android.view.View;
import android.view.Window;

public class NavigationClickListener implements View.OnClickListener {
    public final androidx.appcompat.widget.i toolbarWrapper;
    public final SimpleMenuItem homeItem;

    public NavigationClickListener(androidx.appcompat.widget.i toolbarWrapper) {
        this.toolbarWrapper = toolbarWrapper;
        // Built once and reused for every click. It carries the home id, so the window callback
        // receives it as the home item.
        homeItem = new SimpleMenuItem(toolbarWrapper.a.getContext(), 0, android.R.id.home, 0, toolbarWrapper.i);
    }

    @Override
    public void onClick(View v) {
        Window.Callback callback = toolbarWrapper.l;
        if (callback != null && toolbarWrapper.m) {
            callback.onMenuItemSelected(0, homeItem);
        }
    }
}
