/*
 * Runnable that finishes wiring a fragment transition when run: it makes view a target of the
 * transition, adds the entering or exiting views that FragmentTransition computes to inViews, and
 * points the shared-element overlay at view. The lists are passed in by the caller and changed in
 * place, so the caller sees the results after run.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

/** 过渡效果基于Runnable实现片段**/
public final class FragmentTransitionTask implements Runnable {

    public final Fragment fragment;
    /**
     * May be null; then no target is added and inViews is left unchanged.
     */
    public final Object transition;
    public final FragmentTransitionImpl transitionImpl;
    public final View view;
    public final ArrayList<View> outViews;
    public final ArrayList<View> inViews;
    public final ArrayList<View> sharedViews;
    public final Object overlay;

    public FragmentTransitionTask(Object transition, FragmentTransitionImpl transitionImpl, View view,
                                  Fragment fragment, ArrayList<View> outViews, ArrayList<View> inViews,
                                  ArrayList<View> sharedViews, Object overlay) {
        this.transition = transition;
        this.transitionImpl = transitionImpl;
        this.view = view;
        this.fragment = fragment;
        this.inViews = inViews;
        this.outViews = outViews;
        this.sharedViews = sharedViews;
        this.overlay = overlay;
    }

    /**
     * Adds view as a transition target and collects the views from FragmentTransition into inViews. When shared
     * views are given, the overlay is retargeted to view alone and sharedViews ends up holding
     * only view.
     */
    @Override
    public void run() {
        if (transition != null) {
            // view is added as a target first, so it is already part of the transition when
            // configureEnteringExitingViews runs.
            transitionImpl.addTarget(transition, view);

            //Transition的目标发生变化，拿到变化后的view
            ArrayList<View> transitioningViews = FragmentTransition.configureEnteringExitingViews(transitionImpl, transition, fragment, outViews, view);
            inViews.addAll(transitioningViews);
        }
        if (sharedViews != null) {

            if (overlay != null) {
                ArrayList<View> tempViews = new ArrayList<View>();
                tempViews.add(view);
                // replaceTargets reads the old contents of sharedViews, so it must run before the
                // list is cleared below.
                transitionImpl.replaceTargets(overlay, sharedViews, tempViews);
            }
            sharedViews.clear();  //清理shareViews列表的内容
            sharedViews.add(view);  //原view重新被添加到shareViews列表中
        }
    }
}
