/*
 * Binds HeaderItem rows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Shows a state's name in its header row.
 */
public class HeaderViewBinder implements StickyHeaderViewAdapter.ViewBinder {

    /**
     * The row view must be a TextView and the item a HeaderItem, or the casts throw.
     */
    @Override
    public void bind(View view, ListItem item) {
        ((TextView) view).setText(((HeaderItem) item).state);
    }
}
