/*
 * Wires regionFragment to its layout when the fragment calls ButterKnife.bind(this, rootView). The
 * six card blocks follow one pattern: find the view by id, cast it into the fragment's field, keep
 * it here, and attach the click forwarder. The ad container comes last and gets no listener. A
 * missing id or a view of the wrong type makes the Utils call throw with the quoted description.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps each card view in its own field next to binding the target's fields. Every card gets a
 * separate DebouncingOnClickListener that forwards to onViewClicked.
 */
public class regionFragment_ViewBinding implements Unbinder {
  public View card1;

  public View card2;

  public View card3;

  public View card4;

  public View card5;

  public View card6;

  public regionFragment_ViewBinding(final regionFragment target, View source) {
    // One local is reused by all six blocks; each block reassigns it before use, so the listener
    // set in a block belongs to that block's card.
    View view;
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", CardView.class);
    card1 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until a re-enable it posts to the
    // main thread has run. Its flag is shared by all such listeners, so two fast taps, even on
    // different cards, report only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, and onViewClicked switches on its id to pick the number 1 to
        // 6.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", CardView.class);
    card2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card3, "field 'card3' and method 'onViewClicked'");
    target.card3 = Utils.castView(view, R.id.card3, "field 'card3'", CardView.class);
    card3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card4, "field 'card4' and method 'onViewClicked'");
    target.card4 = Utils.castView(view, R.id.card4, "field 'card4'", CardView.class);
    card4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card5, "field 'card5' and method 'onViewClicked'");
    target.card5 = Utils.castView(view, R.id.card5, "field 'card5'", CardView.class);
    card5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card6, "field 'card6' and method 'onViewClicked'");
    target.card6 = Utils.castView(view, R.id.card6, "field 'card6'", CardView.class);
    card6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ad container is only bound here, since onCreateView fills it with the banner.
    target.hscrollContainer = Utils.castView(Utils.findRequiredView(source, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
