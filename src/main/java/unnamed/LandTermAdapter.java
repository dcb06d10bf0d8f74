/*
 * A RecyclerView adapter over a mixed list. LandTermItem entries get view type 0 and the term
 * layout; every other entry, null included, gets type 1 and a bare View. Positions map straight to
 * the items list, so the list must not change without notifying the adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.ArrayList;

/**
 * Rows of the land dictionary: a term with its description, or an ad row (AdItem or null) that
 * stays empty while there is no ad.
 */
public class LandTermAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Object> items;

    public LandTermAdapter(Activity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // instanceof is false for null, so a null entry becomes an ad row instead of failing.
        return items.get(position) instanceof LandTermItem ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TermHolder(activity.getLayoutInflater().inflate(R.layout.land_term_item, parent, false));
        }
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract. Its View has no
        // content.
        return new RecyclerView.ViewHolder(new View(activity)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are left untouched on bind. Only TermHolder rows get text, which also overwrites
        // values left from a recycled row.
        if (holder instanceof TermHolder) {
            LandTermItem item = (LandTermItem) items.get(position);
            ((TermHolder) holder).termView.setText(item.term);
            ((TermHolder) holder).descriptionView.setText(item.description);
        }
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class TermHolder extends RecyclerView.ViewHolder {
        public TextView termView;
        public TextView descriptionView;

        public TermHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding does not search the view tree.
            termView = itemView.findViewById(R.id.txt_term);
            descriptionView = itemView.findViewById(R.id.txt_description);
        }
    }
}
