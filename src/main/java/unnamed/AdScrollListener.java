/*
 * Never intercepts: onInterceptTouchEvent returns false, so RecyclerView never sends this listener
 * onTouchEvent and all gestures reach the rows. The activity argument is not stored.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener of the dictionary list; it lets every touch through to the list.
 */
public class AdScrollListener implements RecyclerView.OnItemTouchListener {

    public AdScrollListener(Activity activity) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
