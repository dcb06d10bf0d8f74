/*
 * Collects the views a fragment transition should target.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

public class FragmentTransition {

    public static ArrayList<View> configureEnteringExitingViews(FragmentTransitionImpl impl, Object transition,
                                                                Fragment fragment, ArrayList<View> sharedElements, View nonExistentView) {
        ArrayList<View> views = new ArrayList<>();
        // A fragment with no view yet adds nothing, which leaves the list empty.
        if (fragment.getView() != null) {
            views.add(fragment.getView());
        }
        if (sharedElements != null) {
            // Views that are also shared elements are removed, so the returned list never holds
            // them.
            views.removeAll(sharedElements);
        }
        if (!views.isEmpty()) {
            // nonExistentView is added only when something remains, and then the whole list is
            // registered on the transition. An empty list is returned without touching the
            // transition.
            views.add(nonExistentView);
            impl.addTargets(transition, views);
        }
        return views;
    }
}
