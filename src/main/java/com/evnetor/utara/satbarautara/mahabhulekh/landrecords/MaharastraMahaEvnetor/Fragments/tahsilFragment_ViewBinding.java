/*
 * Fills the three @BindView fields of tahsilFragment from the inflated layout when
 * ButterKnife.bind(this, v) runs in its onCreateView. Each findRequiredView or castView call
 * throws if the id is missing or the view has a different type. unbind is empty, so the fields
 * keep their views afterwards.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import butterknife.internal.Utils;

public class tahsilFragment_ViewBinding implements Unbinder {
  public tahsilFragment_ViewBinding(tahsilFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.category_list, "field 'categoryList'");
    target.categoryList = Utils.castView(view, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jilha, "field 'jilha'");
    target.jilha = Utils.castView(view, R.id.jilha, "field 'jilha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'");
    target.hscrollContainer = Utils.castView(view, R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
