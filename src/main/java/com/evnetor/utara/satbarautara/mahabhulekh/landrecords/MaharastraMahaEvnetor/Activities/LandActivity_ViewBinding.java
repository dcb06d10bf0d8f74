/*
 * Wires LandActivity's fields to the views of a layout that is already inflated. Clicks on print,
 * print2, share and share2 all go to the one method onViewClicked. Every lookup goes through
 * Utils.findRequiredView, which throws when the id is absent, and then Utils.castView, which
 * checks the view's class. Each field therefore ends up holding a widget of its declared type. The
 * constructor must run after the layout is set on target, and nothing is released afterwards.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds LandActivity's views from activity_land and sends the print and share clicks to
 * onViewClicked.
 */
public class LandActivity_ViewBinding implements Unbinder {
  /**
   * source is the view the ids are searched under. Every field is assigned before any listener is
   * attached, so onViewClicked finds them all filled.
   */
  public LandActivity_ViewBinding(final LandActivity target, View source) {
    // The quoted text names the field in the error thrown when the view is missing or has another
    // class.
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", LinearLayout.class);
    target.cadView = Utils.castView(Utils.findRequiredView(source, R.id.cadView, "field 'cadView'"), R.id.cadView, "field 'cadView'", LinearLayout.class);
    target.fab = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.fragment1 = Utils.castView(Utils.findRequiredView(source, R.id.fragment1, "field 'fragment1'"), R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    target.fragment2 = Utils.castView(Utils.findRequiredView(source, R.id.fragment2, "field 'fragment2'"), R.id.fragment2, "field 'fragment2'", FrameLayout.class);
    target.jilha1 = Utils.castView(Utils.findRequiredView(source, R.id.jilha1, "field 'jilha1'"), R.id.jilha1, "field 'jilha1'", TextView.class);
    target.ladView = Utils.castView(Utils.findRequiredView(source, R.id.ladView, "field 'ladView'"), R.id.ladView, "field 'ladView'", LinearLayout.class);
    target.linearLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    // print and print2 are both fields and click sources, so their lookup message names the method
    // too, while the cast message names only the field.
    target.print = Utils.castView(Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'"), R.id.print, "field 'print'", ImageView.class);
    target.print2 = Utils.castView(Utils.findRequiredView(source, R.id.print2, "field 'print2' and method 'onViewClicked'"), R.id.print2, "field 'print2'", ImageView.class);
    target.tahsil1 = Utils.castView(Utils.findRequiredView(source, R.id.tahsil1, "field 'tahsil1'"), R.id.tahsil1, "field 'tahsil1'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar2 = Utils.castView(Utils.findRequiredView(source, R.id.toolbar2, "field 'toolbar2'"), R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
    target.village1 = Utils.castView(Utils.findRequiredView(source, R.id.village1, "field 'village1'"), R.id.village1, "field 'village1'", TextView.class);
    target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
    target.webview1 = Utils.castView(Utils.findRequiredView(source, R.id.webview1, "field 'webview1'"), R.id.webview1, "field 'webview1'", WebView.class);
    target.webview2 = Utils.castView(Utils.findRequiredView(source, R.id.webview2, "field 'webview2'"), R.id.webview2, "field 'webview2'", WebView.class);
    // One debouncing listener serves all four sources. It ignores a click that comes while an
    // earlier one is still being handled, and onViewClicked must tell the sources apart by view
    // id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    target.print.setOnClickListener(click);
    target.print2.setOnClickListener(click);
    // share and share2 have no field on target, so they are looked up here only to attach the
    // listener.
    Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.share2, "method 'onViewClicked'").setOnClickListener(click);
  }

  /**
   * Empty, so unbinding neither clears target's view fields nor detaches the click listeners.
   */
  @Override
  public void unbind() {
  }
}
