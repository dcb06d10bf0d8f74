/*
 * Binds CityItem rows for StickyHeaderViewAdapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a city's name in its row.
 */
public class CityViewBinder implements StickyHeaderViewAdapter.ViewBinder {

    public CityViewBinder(Activity activity) {
    }

    /**
     * The row view must itself be a TextView and the item a CityItem, or the casts throw
     * ClassCastException.
     */
    @Override
    public void bind(View view, ListItem item) {
        ((TextView) view).setText(((CityItem) item).cityName);
    }
}
