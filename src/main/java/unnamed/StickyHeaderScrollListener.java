package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import tellh.com.stickyheaderview_rv.StickyHeaderView;

/**
 * Moves and swaps the header of a StickyHeaderView as the list scrolls. All of its state lives in
 * the header's fields.
 */
public class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {

    public final StickyHeaderView header;

    public StickyHeaderScrollListener(StickyHeaderView header) {
        this.header = header;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 首次滚动时初始化头部高度、adapter 和 LayoutManager
        if (header.d == -1 || header.e == null || header.f == null) {
            // A -1 in d or a null e or f makes setup run again, and each run replaces h with a new
            // SparseArray.
            header.d = header.b.getHeight();
            RecyclerView.Adapter adapter = header.c.getAdapter();
            if (adapter instanceof StickyHeaderViewAdapter) {
                header.e = (StickyHeaderViewAdapter) adapter;
            } else {
                // Any other adapter type stops here rather than failing at a later cast.
                throw new RuntimeException("Your RecyclerView.Adapter should be the type of StickyHeaderViewAdapter.");
            }
            // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
            header.f = (LinearLayoutManager) header.c.getLayoutManager();
            header.h = new SparseArray<>();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Nothing happens until onScrollStateChanged has filled these in.
        if (header.d == -1 || header.e == null || header.f == null) {
            return;
        }
        // Seeds an empty list so that peek below has an entry to compare against.
        if (((LinkedList) header.g.list).isEmpty() && header.e.getItemCount() != 0) {
            ListItem item = header.e.getItem(StickyHeaderView.a(header, 0));
            ((LinkedList) header.g.list).addLast(item);
        }
        int firstVisiblePosition = header.f.findFirstVisibleItemPosition();
        // A -1 position ends this event without moving the header.
        if (firstVisiblePosition == -1) {
            return;
        }
        int firstVisiblePositionForDraw = StickyHeaderView.a(header, firstVisiblePosition);
        // indexOf gives -1 when the peeked item is not in items, so any position compares greater
        // below and its item gets pushed.
        int currentHeaderPos = header.e.items.indexOf((ListItem) header.g.peek());
        // 头部位置与首个可见位置相差超过一项时跳过本次事件
        if (firstVisiblePositionForDraw - firstVisiblePosition > 1) {
            return;
        }
        // 判断下个sticky header与屏幕顶部的距离
        ListItem firstVisiblePositionForDrawItem = header.e.getItem(firstVisiblePositionForDraw + 1);
        if (firstVisiblePositionForDrawItem != null && firstVisiblePositionForDrawItem instanceof StickyItem) {
            // A sticky item right after this position becomes the one whose top is measured.
            firstVisiblePositionForDraw++;
        }
        View secondView = header.f.findViewByPosition(firstVisiblePositionForDraw);
        if (secondView == null) {
            return;
        }
        int secondVisibleTop = secondView.getTop();

        // Example: with d at 100 and a top of 40, the header is placed at Y -60.
        if (secondVisibleTop > 0 && secondVisibleTop <= header.d) { // 此区间内为悬浮区间
            // 悬浮向上移动
            header.b.setY(-(header.d - secondVisibleTop));
            if (firstVisiblePositionForDraw == currentHeaderPos) {
                header.g.pop();
                if (!((LinkedList) header.g.list).isEmpty()) {
                    // 如果后面还有卡片，将其绘制
                    StickyHeaderView.b(header, (ListItem) header.g.peek());
                }
            }
        } else if (secondVisibleTop <= 0) {
            // Once the measured top reaches 0 or above the screen, the header is pinned at 0 and
            // redrawn from the first visible item.
            header.b.setY(0);
            StickyHeaderView.b(header, header.e.getItem(firstVisiblePosition));
        }


        // Push when the position moves past the head and pop when it moves back before it, so the
        // list follows the scroll.
        if (firstVisiblePositionForDraw > currentHeaderPos) {// 当前悬浮有更新， 需要绘制下一个可悬浮item
            ListItem item = header.e.getItem(firstVisiblePositionForDraw);
            ((LinkedList) header.g.list).addLast(item);
        } else if (firstVisiblePositionForDraw < currentHeaderPos) {
            header.g.pop();
        }
    }

}
