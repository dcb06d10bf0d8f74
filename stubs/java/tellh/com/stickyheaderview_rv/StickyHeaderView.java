// Stand-in for StickyHeaderView of TellH's sticky-header RecyclerView library (tellh.com.stickyheaderview_rv), with the
// obfuscated members its scroll listener (unnamed.StickyHeaderScrollListener) uses.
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
    public FrameLayout b;
    public RecyclerView c;
    public int d = -1;
    public StickyHeaderViewAdapter e;
    public LinearLayoutManager f;
    public final LinkListStack g = new LinkListStack();
    public SparseArray<Object> h;

    public StickyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // First sticky position at or after the given one.
    public static int a(StickyHeaderView view, int position) {
        while (position < view.e.getItemCount() - 1 && !(view.e.getItem(position) instanceof StickyItem)) {
            position++;
        }
        return position;
    }

    // Shows the item's view in the header container.
    @SuppressWarnings("unchecked")
    public static void b(StickyHeaderView view, ListItem item) {
        RecyclerView.Adapter adapter = view.e;
        int position = view.e.items.indexOf(item);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view.b, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        view.b.removeAllViews();
        view.b.addView(holder.itemView);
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
