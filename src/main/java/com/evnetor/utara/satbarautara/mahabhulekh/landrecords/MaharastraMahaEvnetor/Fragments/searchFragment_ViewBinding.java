/*
 * Finds each view of the search layout by id, checks its type and stores it in the matching public
 * field of searchFragment, then attaches the search button's click to onViewClicked.
 * ButterKnife.bind(this, v) in searchFragment creates it with the fragment and the inflated view,
 * so every field is set before onCreateView goes on.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class searchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the button view that got the click listener; unbind leaves it in place.
   */
  public View btnSearchView;

  public searchFragment_ViewBinding(final searchFragment target, View source) {
    View view;
    // findRequiredView throws an exception with this description if the id is absent from the
    // layout, and castView does the same if the view is not a Button. A layout mismatch therefore
    // fails at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // Button clicks reach onViewClicked through DebouncingOnClickListener, the same method the Done
    // key calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is captured by the listener, so the fragment instance bound here receives every
        // later click on this button.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint, "field 'constraint'");
    target.constraint = Utils.castView(view, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_txt, "field 'edtTxt'");
    target.edtTxt = Utils.castView(view, R.id.edt_txt, "field 'edtTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jilha, "field 'jilha'");
    target.jilha = Utils.castView(view, R.id.jilha, "field 'jilha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_1, "field 'radio1'");
    target.radio1 = Utils.castView(view, R.id.radio_1, "field 'radio1'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_2, "field 'radio2'");
    target.radio2 = Utils.castView(view, R.id.radio_2, "field 'radio2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_3, "field 'radio3'");
    target.radio3 = Utils.castView(view, R.id.radio_3, "field 'radio3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_4, "field 'radio4'");
    target.radio4 = Utils.castView(view, R.id.radio_4, "field 'radio4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radioGrp_main, "field 'radioGrpMain'");
    target.radioGrpMain = Utils.castView(view, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = Utils.castView(view, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tahsil, "field 'tahsil'");
    target.tahsil = Utils.castView(view, R.id.tahsil, "field 'tahsil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.village, "field 'village'");
    target.village = Utils.castView(view, R.id.village, "field 'village'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'");
    target.hscrollContainer = Utils.castView(view, R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  /**
   * Empty, so unbinding neither clears the fragment's fields nor removes the click listener.
   */
  @Override
  public void unbind() {
  }
}
