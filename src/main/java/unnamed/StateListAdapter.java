package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the state list: the state's name and its second column.
 */
public class StateListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<HashMap<String, String>> items;

    public StateListAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vil_list_item, parent, false);
        }
        HashMap<String, String> item = items.get(position);
        ((TextView) convertView.findViewById(R.id.vil_name)).setText(item.get("rank"));
        ((TextView) convertView.findViewById(R.id.vil_detail)).setText(item.get("country"));
        return convertView;
    }
}
