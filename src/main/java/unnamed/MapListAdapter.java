/*
 * A ListView adapter over maps of strings, one map per row, that reuses row views when the list
 * passes one back. Each row shows the value under "rank" as its name. In mode 0 the value under
 * "country" is shown beside it; in any other mode that second view is hidden.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the district, sub-district (mode 0: name and second column) and village (mode 1: name
 * only) lists.
 */
public class MapListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<HashMap<String, String>> items;
    public int mode;

    public MapListAdapter(Activity activity, ArrayList<HashMap<String, String>> items, String stateName, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and both of its views are set again below.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.vil_list_item, parent, false);
        }
        // A map without "rank" gives null, which TextView shows as empty text.
        HashMap<String, String> item = items.get(position);
        ((TextView) convertView.findViewById(R.id.vil_name)).setText(item.get("rank"));
        TextView detail = convertView.findViewById(R.id.vil_detail);
        if (mode == 0) {
            detail.setText(item.get("country"));
            // Visibility is set in both branches because mode is a public field. A recycled row
            // may have been hidden earlier and would stay hidden without VISIBLE.
            detail.setVisibility(View.VISIBLE);
        } else {
            detail.setVisibility(View.GONE);
        }
        return convertView;
    }
}
