/*
 * Binds four views from a fragment's inflated layout into that fragment's fields: a RecyclerView,
 * two TextViews and a LinearLayout. Each lookup goes through ButterKnife's findRequiredView, which
 * throws when the id is not in the view tree, and castView then checks the view's type, so a
 * layout missing any of these ids fails in the constructor.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import butterknife.internal.Utils;

public class villageFragment_ViewBinding implements Unbinder {
    public villageFragment_ViewBinding(villageFragment villageFragment, View view) {
        villageFragment.categoryList = Utils.castView(Utils.findRequiredView(view, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
        villageFragment.jilha = Utils.castView(Utils.findRequiredView(view, R.id.jilha, "field 'jilha'"), R.id.jilha, "field 'jilha'", TextView.class);
        villageFragment.tahsil = Utils.castView(Utils.findRequiredView(view, R.id.tahsil, "field 'tahsil'"), R.id.tahsil, "field 'tahsil'", TextView.class);
        villageFragment.hscrollContainer = Utils.castView(Utils.findRequiredView(view, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
    }

    /**
     * The body is empty, so the four fields still hold their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
