/*
 * ButterKnife.bind(this, rootView) in districtFragment finds this class by the fragment's name
 * plus _ViewBinding and runs its constructor. The constructor looks up each of the four views by
 * id in source and casts it to its field's type. A missing id or a view of another type makes the
 * Utils call throw, and the quoted field name appears in that error.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import butterknife.internal.Utils;

public class districtFragment_ViewBinding implements Unbinder {
  public districtFragment_ViewBinding(districtFragment target, View source) {
    target.categoryList = Utils.castView(Utils.findRequiredView(source, R.id.category_list, "field 'categoryList'"), R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.radio712 = Utils.castView(Utils.findRequiredView(source, R.id.radio_712, "field 'radio712'"), R.id.radio_712, "field 'radio712'", RadioButton.class);
    target.radio8a = Utils.castView(Utils.findRequiredView(source, R.id.radio_8a, "field 'radio8a'"), R.id.radio_8a, "field 'radio8a'", RadioButton.class);
    target.hscrollContainer = Utils.castView(Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
