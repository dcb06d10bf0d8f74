/*
 * RecyclerView adapter whose view types are layout resource ids. getItemViewType returns each
 * row's layout id, and onCreateViewHolder inflates that id directly. onBindViewHolder then looks
 * up the binder registered for that id in typeRegistry, so every layout used by any item must be
 * registered before rows bind. Notifier gives its holders a way to refresh the whole list.
 */
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of header and item rows. Each row's view type is its layout, inflated and filled by the
 * binder registered for that layout.
 */
public class StickyHeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept as given; changes to it appear only after notifyDataSetChanged, called
     * directly or through notifier.
     */
    public List<ListItem> items;
    public final TypeRegistry typeRegistry = new TypeRegistry();
    public final Notifier notifier = new Notifier();

    public StickyHeaderViewAdapter(List<ListItem> items) {
        this.items = items;
    }

    public interface ViewBinder {
        void bind(View view, ListItem item);
    }

    public static class TypeRegistry {
        public final SparseArray<ViewBinder> binders = new SparseArray<>();

        public void register(int layoutId, ViewBinder binder) {
            // SparseArray put replaces any earlier binder registered for the same layout id.
            binders.put(layoutId, binder);
        }
    }

    public class Notifier {
        public void notifyDataSetChanged() {
            StickyHeaderViewAdapter.this.notifyDataSetChanged();
        }
    }

    // Null past the end of the list.
    public ListItem getItem(int position) {
        // For example, with three items, position 3 returns null instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the view is
        // inflated unattached, because RecyclerView adds it to parent itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binder is chosen by the holder's stored view type, so each row is filled by the
        // binder of the layout it was inflated from.
        typeRegistry.binders.get(holder.getItemViewType()).bind(holder.itemView, items.get(position));
    }
}
