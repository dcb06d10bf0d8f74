/*
 * Binds the six nameFragment views named by @BindView. Each view is looked up by id in source and
 * cast to its field's type. ButterKnife finds this class from the fragment's name when the
 * fragment calls ButterKnife.bind(this, rootView). A required view that is missing or of the wrong
 * type makes the Utils call throw, and the error names the quoted field.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import butterknife.internal.Utils;

public class nameFragment_ViewBinding implements Unbinder {
  public nameFragment_ViewBinding(nameFragment target, View source) {
    target.categoryList = Utils.castView(Utils.findRequiredView(source, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.castView(Utils.findRequiredView(source, R.id.jilha, "field 'jilha'"), R.id.jilha, "field 'jilha'", TextView.class);
    target.tahsil = Utils.castView(Utils.findRequiredView(source, R.id.tahsil, "field 'tahsil'"), R.id.tahsil, "field 'tahsil'", TextView.class);
    // txtLabel is bound before village here; the order does not matter because each lookup is
    // independent of the others.
    target.txtLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_label, "field 'txtLabel'"), R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.village = Utils.castView(Utils.findRequiredView(source, R.id.village, "field 'village'"), R.id.village, "field 'village'", TextView.class);
    target.hscrollContainer = Utils.castView(Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
