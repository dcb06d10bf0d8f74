/*
 * Keeps a sticky header in step with a RecyclerView's scroll position, using state stored on the
 * StickyHeaderView. The first scroll-state change fills in the header height, adapter, layout
 * manager and a fresh header cache, and onScrolled does nothing until then. Each scroll keeps a
 * stack of sticky items: it pushes when the drawn position moves past the current header and pops
 * when it moves back. It also slides the header container up as the next sticky view nears the
 * top.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tellh.com.stickyheaderview_rv.StickyHeaderView;

public class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {

    public final StickyHeaderView header;

    public StickyHeaderScrollListener(StickyHeaderView header) {
        this.header = header;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 首次滚动时初始化头部高度、adapter 和 LayoutManager
        if (header.headerHeight == -1 || header.adapter == null || header.layoutManager == null) {
            // A -1 height or a null adapter or layout manager makes setup run again, and each run
            // replaces the header cache with a new SparseArray.
            header.headerHeight = header.headerContainer.getHeight();
            // The adapter must be a StickyHeaderViewAdapter; any other type stops with a
            // RuntimeException.
            RecyclerView.Adapter adapter = header.recyclerView.getAdapter();
            if (adapter instanceof StickyHeaderViewAdapter) {
                header.adapter = (StickyHeaderViewAdapter) adapter;
            } else {
                throw new RuntimeException("Your RecyclerView.Adapter should be the type of StickyHeaderViewAdapter.");
            }
            // The cast requires a LinearLayoutManager; any other type throws ClassCastException.
            header.layoutManager = (LinearLayoutManager) header.recyclerView.getLayoutManager();
            header.headerCache = new SparseArray<>();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (header.headerHeight == -1 || header.adapter == null || header.layoutManager == null) {
            return;
        }
        // An empty stack is seeded with the item at the position nextStickyPosition returns for 0.
        // This step is skipped when the adapter has no items.
        if (header.headerStack.list.isEmpty() && header.adapter.getItemCount() != 0) {
            ListItem item = header.adapter.getItem(StickyHeaderView.nextStickyPosition(header, 0));
            header.headerStack.list.addLast(item);
        }
        int firstVisiblePosition = header.layoutManager.findFirstVisibleItemPosition();
        // -1 is RecyclerView.NO_POSITION, meaning no item is laid out.
        if (firstVisiblePosition == -1) {
            return;
        }
        int firstVisiblePositionForDraw = StickyHeaderView.nextStickyPosition(header, firstVisiblePosition);
        int currentHeaderPos = header.adapter.items.indexOf((ListItem) header.headerStack.peek());
        // 头部位置与首个可见位置相差超过一项时跳过本次事件
        if (firstVisiblePositionForDraw - firstVisiblePosition > 1) {
            return;
        }
        // 判断下个sticky header与屏幕顶部的距离
        ListItem firstVisiblePositionForDrawItem = header.adapter.getItem(firstVisiblePositionForDraw + 1);
        // When the item right after this one is a StickyItem, that item's view is measured
        // instead.
        if (firstVisiblePositionForDrawItem != null && firstVisiblePositionForDrawItem instanceof StickyItem) {
            firstVisiblePositionForDraw++;
        }
        View secondView = header.layoutManager.findViewByPosition(firstVisiblePositionForDraw);
        // The view is null when that position has no laid-out child.
        if (secondView == null) {
            return;
        }
        int secondVisibleTop = secondView.getTop();

        // Example: with a header height of 100 and a top of 40, the header is placed at Y -60.
        if (secondVisibleTop > 0 && secondVisibleTop <= header.headerHeight) { // 此区间内为悬浮区间
            // 悬浮向上移动
            header.headerContainer.setY(-(header.headerHeight - secondVisibleTop));
            // When the approaching view is the current header, that header is popped and the one
            // below it is shown.
            if (firstVisiblePositionForDraw == currentHeaderPos) {
                header.headerStack.pop();
                if (!header.headerStack.list.isEmpty()) {
                    // 如果后面还有卡片，将其绘制
                    StickyHeaderView.showHeader(header, (ListItem) header.headerStack.peek());
                }
            }
        } else if (secondVisibleTop <= 0) {
            // Once the next view reaches the top, the header snaps back to Y 0.
            header.headerContainer.setY(0);
            StickyHeaderView.showHeader(header, header.adapter.getItem(firstVisiblePosition));
        }


        // Example: with the current header at position 5, a draw position of 9 pushes item 9, and
        // a draw position of 3 pops.
        if (firstVisiblePositionForDraw > currentHeaderPos) {// 当前悬浮有更新， 需要绘制下一个可悬浮item
            ListItem item = header.adapter.getItem(firstVisiblePositionForDraw);
            header.headerStack.list.addLast(item);
        } else if (firstVisiblePositionForDraw < currentHeaderPos) {
            header.headerStack.pop();
        }
    }

}
