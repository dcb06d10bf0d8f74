/*
 * Click handler for one district row. It stores the district name in LandActivity's static
 * districtName, then passes the row index to onDistrictCleared on the fragment's host.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

public class DistrictClickListener implements View.OnClickListener {

        public final com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.districtFragment.DistrictAdapter owner;
        public final String district;
        public final int index;

        public DistrictClickListener(com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.districtFragment.DistrictAdapter owner, String district, int index) {
            this.owner = owner;
            this.district = district;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Stored before the callback, so the host can already read the new name when it is
            // called.
            LandActivity.districtName = district;
            districtFragment fragment = owner.fragment;
            // The host is cast on every click, so it must implement OnDistrictSelectedListener;
            // otherwise the cast throws ClassCastException.
            fragment.listener = (com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.districtFragment.OnDistrictSelectedListener) fragment.host;
            fragment.listener.onDistrictCleared(index);
        }
    }
