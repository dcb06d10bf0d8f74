/*
 * Runnable that restores the transition names on a list of shared-element views, using a map from
 * names to override names. The transition passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class TransitionNameRestorer implements Runnable {

    public final ArrayList sharedElements;
    public final Map nameOverrides;

    public TransitionNameRestorer(FragmentTransitionImpl transition, ArrayList sharedElements, Map nameOverrides) {
        this.sharedElements = sharedElements;
        this.nameOverrides = nameOverrides;
    }

    // Gives each shared element back the key whose mapped value is its current transition name
    @Override
    public void run() {
        int numSharedElements = sharedElements.size();
        for (int i = 0; i < numSharedElements; i++) {
            View view = (View) sharedElements.get(i);
            String name = view.getTransitionName();
            // Views with no transition name are skipped. A named view whose name matches no map
            // value gets null, which clears its name. For example, with {"hero" → "hero_tmp"}, a
            // view named "hero_tmp" becomes "hero" and a view named "other" becomes unnamed. If
            // several keys share one value, the first one found in iteration order wins.
            if (name != null) {
                String newName = null;
                for (Iterator iterator = nameOverrides.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (name.equals(entry.getValue())) {
                        newName = (String) entry.getKey();
                        break;
                    }
                }
                view.setTransitionName(newName);
            }
        }

    }
}
