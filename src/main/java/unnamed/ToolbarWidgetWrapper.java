/*
 * Mutable holder pairing a Toolbar with its title, window callback and menu-prepared flag.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarWidgetWrapper {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
