// Stand-in for StickyHeaderView of TellH's sticky-header RecyclerView library (tellh.com.stickyheaderview_rv), with the
// members its scroll listener (unnamed.StickyHeaderScrollListener) uses.
package tellh.com.stickyheaderview_rv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import unnamed.ListItem;
import unnamed.StickyHeaderViewAdapter;
import unnamed.StickyItem;

public class StickyHeaderView extends FrameLayout {
    public FrameLayout headerContainer;
    public RecyclerView recyclerView;
    public int headerHeight = -1;
    public StickyHeaderViewAdapter adapter;
    public LinearLayoutManager layoutManager;
    public final LinkListStack headerStack = new LinkListStack();
    public SparseArray<Object> headerCache;

    public StickyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // First sticky position at or after the given one.
    public static int nextStickyPosition(StickyHeaderView view, int position) {
        while (position < view.adapter.getItemCount() - 1 && !(view.adapter.getItem(position) instanceof StickyItem)) {
            position++;
        }
        return position;
    }

    // Shows the item's view in the header container.
    @SuppressWarnings("unchecked")
    public static void showHeader(StickyHeaderView view, ListItem item) {
        RecyclerView.Adapter adapter = view.adapter;
        int position = view.adapter.items.indexOf(item);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view.headerContainer, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        view.headerContainer.removeAllViews();
        view.headerContainer.addView(holder.itemView);
    }

    public static class LinkListStack {
        public final LinkedList<Object> list = new LinkedList<>();

        public Object peek() {
            return list.peekLast();
        }

        public Object pop() {
            return list.removeLast();
        }
    }
}
