/*
 * Click handler for one tahsil row. It stores the tahsil name in LandActivity's static tahsilName,
 * then passes the row index to onTahsilSelected on the adapter's context.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

public class TahsilClickListener implements View.OnClickListener {

        public final com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.tahsilFragment.TahsilAdapter owner;
        public final String tahsil;
        public final int index;

        public TahsilClickListener(com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.tahsilFragment.TahsilAdapter owner, String tahsil, int index) {
            this.owner = owner;
            this.tahsil = tahsil;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Set before the callback, so the receiver already sees the chosen tahsil.
            LandActivity.tahsilName = tahsil;
            tahsilFragment fragment = owner.fragment;
            // The context is cast on each click and must implement TahsilCallback, or the cast
            // throws ClassCastException.
            fragment.listener = (com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.tahsilFragment.TahsilCallback) owner.context;
            fragment.listener.onTahsilSelected(index);
        }
    }
