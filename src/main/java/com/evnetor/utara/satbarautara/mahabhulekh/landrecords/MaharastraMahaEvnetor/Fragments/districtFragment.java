/*
 * Builds the district step: a banner ad in hscrollContainer, a vertical list of the names in
 * LandActivity.districts, and two radio buttons. A row tap hands the adapter, the row's name and
 * its index to DistrictClickListener. A radio check calls the host's onDistrictSelected with 1 or
 * 2. The host is the Context given to the one-argument constructor, and each handler casts it only
 * when the event arrives. onResume writes this screen's name into LandActivity.currentFragment,
 * static state that the other step fragments here also write.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import unnamed.AppConfig;

/**
 * Lists districts from LandActivity.districts and offers two radio choices. Every pick is
 * reported to the host, which must implement OnDistrictSelectedListener, or the cast in each
 * handler throws ClassCastException.
 */
public class districtFragment extends Fragment {

    /**
     * Filled from host inside each radio handler just before it is used, and cleared in onDetach.
     */
    public OnDistrictSelectedListener listener;

    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    @BindView(R.id.radio_712)
    public RadioButton radio712;
    @BindView(R.id.radio_8a)
    public RadioButton radio8a;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;
    /**
     * Receives the callbacks. Only the one-argument constructor sets it; after the no-argument one
     * it stays null, and a radio pick then throws NullPointerException when calling through the
     * cast null listener.
     */
    public Context host;

    public districtFragment(Context host) {
        this.host = host;
    }

    public districtFragment() {
        // Required empty public constructor
    }

    /**
     * onDistrictSelected reports the radio choice, onDistrictCleared (from DistrictClickListener)
     * a district row.
     */
    public interface OnDistrictSelectedListener {
        void onDistrictCleared(int position);

        void onDistrictSelected(int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_district,
                container, false);
        // Fills the @BindView fields from rootView through districtFragment_ViewBinding; it must
        // run before the ad and list code below, which use those fields.
        ButterKnife.bind(this, rootView);
        ButterKnife.bind(getActivity());


        new Custom_Banner_Ad();

        String Medition = "0";
        AppConfig.getString("Mediation", Medition);
        // ad_banner_type picks the ad kind: "0", also the fallback passed to getString, takes the
        // standard banner path, and any other value takes the adaptive one. In each path a
        // non-null cache check shows the stored ad, otherwise a new one is requested, both into
        // hscrollContainer.
        if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadNativeAdFromCache(getActivity(), hscrollContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(getActivity(), hscrollContainer);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadNativeAdFromCache(getActivity(), hscrollContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(getActivity(), hscrollContainer);
            }
        }

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new DistrictAdapter());

        // The listener fires on uncheck as well, but only the checked state is reported.
        radio712.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    listener = (OnDistrictSelectedListener) host;
                    // radio712 reports 1 and radio8a below reports 2; the host tells the two apart
                    // only by this number.
                    listener.onDistrictSelected(1);
                }

            }
        });

        radio8a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    listener = (OnDistrictSelectedListener) host;
                    listener.onDistrictSelected(2);
                }

            }
        });
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Each handler reassigns listener from host before calling it, so this reset only affects
        // code that reads the field between events.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first show, so the shared marker
        // names this screen again after another step has overwritten it.
        LandActivity.currentFragment = "districtFragment";

    }

    /**
     * Reads LandActivity.districts on every bind and count, so that list must be non-null and
     * filled before the list lays out; an empty list shows no rows.
     */
    public class DistrictAdapter extends RecyclerView.Adapter {
        public final districtFragment fragment = districtFragment.this;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_row_listitem, parent, false);
            return new DistrictViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            DistrictViewHolder mHolder = (DistrictViewHolder) holder;
            // The row shows the district's name field, and position doubles as the index passed on
            // to DistrictClickListener.
            final String districtName = LandActivity.districts.get(position).name;
            mHolder.nameText.setText(districtName);
            // Serial numbers are 1-based: position 0 shows "1) " and position 4 shows "5) ".
            mHolder.serialNumberText.setText((position + 1) + ") ");
            // A new listener is set on each bind because holders are recycled; keeping an old one
            // would report the name and index of the row the holder showed before.
            mHolder.rowLayout.setOnClickListener(new DistrictClickListener(DistrictAdapter.this, districtName, position));
        }

        @Override
        public int getItemCount() {
            // Counted live from the shared list, so changes to it show only after the adapter is
            // notified or replaced.
            return LandActivity.districts.size();
        }


        public class DistrictViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, serialNumberText;
            public ConstraintLayout rowLayout;

            /**
             * Looks up the three row views once per holder in category_row_listitem, the same row
             * layout NameAdapter uses.
             */
            public DistrictViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.txt_name);
                rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row_item);
                serialNumberText = (TextView) itemView.findViewById(R.id.sr_no);
            }
        }
    }
}
