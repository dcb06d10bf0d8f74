/*
 * Click handler for one village row. It stores the village name in LandActivity's static
 * villageName, then passes the row index to onVillageSelected on the adapter's context.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

public class VillageClickListener implements View.OnClickListener {
        public final com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.villageFragment.VillageAdapter owner;
        public final String village;
        public final int index;

        public VillageClickListener(com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.villageFragment.VillageAdapter owner, String village, int index) {
            this.owner = owner;
            this.village = village;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Set before the callback, so the receiver can read the chosen village straight away.
            LandActivity.villageName = village;
            villageFragment fragment = owner.fragment;
            // The context is cast on each click and must implement VillageCallback, or the cast
            // throws ClassCastException.
            fragment.listener = (com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.villageFragment.VillageCallback) owner.context;
            fragment.listener.onVillageSelected(index);
        }
    }
