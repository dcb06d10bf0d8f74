/*
 * Passes the activity and row maps straight to MapListAdapter, fixing the remaining two
 * constructor arguments to null and 0.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the state list: the state's name and its second column, as the other lists show them.
 */
public class StateListAdapter extends MapListAdapter {
    public StateListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        super(activity, items, null, 0);
    }
}
