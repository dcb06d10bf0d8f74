/*
 * Builds its view the same way as districtFragment: binding, then the same banner choice, then a
 * vertical list, here fed from LandActivity.nameResults. The three header texts and the step label
 * are read from LandActivity's static fields when the view is created, so those fields must be set
 * before this fragment is shown. Row taps go to NameDialogClickListener with the adapter, the row
 * text and its index. onResume records this screen in LandActivity.currentFragment.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Shows LandActivity.nameResults under the chosen district, tahsil and village. A row click asks
 * for a mobile number (NameDialogClickListener) and passes the index and that number on.
 */
public class nameFragment extends Fragment {

    public OnNameSelectedListener listener;

    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.tahsil)
    public TextView tahsil;
    @BindView(R.id.village)
    public TextView village;

    @BindView(R.id.txt_label)
    public TextView txtLabel;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;

    public interface OnNameSelectedListener {
        void onNameSelected(int position, String mobileNumber);
    }



    public nameFragment() {
    }

    public nameFragment(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_name,
                container, false);
        // Binds the six @BindView fields through nameFragment_ViewBinding; everything below relies
        // on them.
        ButterKnife.bind(this, rootView);
        ButterKnife.bind(getActivity());

        new Custom_Banner_Ad();

        String Medition = "0";
        AppConfig.getString("Mediation", Medition);
        // Same choice as in districtFragment: ad_banner_type "0" takes the standard banner path
        // and anything else the adaptive one. Each path shows a cached ad when the check returns
        // non-null, or requests a new one.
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

        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the hosting activity, taken here while the fragment is attached.
        categoryList.setAdapter(new NameAdapter(getActivity()));

        // Header values are copied once at view creation; later changes to these static fields
        // show only after the view is rebuilt.
        jilha.setText(LandActivity.districtName);
        tahsil.setText(LandActivity.tahsilName);
        village.setText(LandActivity.villageName);

        // The comparison ignores case, so "khata" and "Khata" both select the first label, and any
        // other searchField, including an empty one, gets the second. searchField must be non-null
        // here.
        if (LandActivity.searchField.equalsIgnoreCase("khata")) {
            txtLabel.setText("६ :  नंबर निवडा");
        } else {
            txtLabel.setText("६ :  नाव निवडा");
        }
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this step as current each time it resumes, overwriting the value the previous step
        // wrote.
        LandActivity.currentFragment = "nameFragment";

    }


    /**
     * Reads LandActivity.nameResults on each bind and count, so that list must be non-null and
     * filled before the list lays out; an empty result shows no rows.
     */
    public class NameAdapter extends RecyclerView.Adapter {
        public final nameFragment fragment = nameFragment.this;
        /**
         * The activity passed in from onCreateView.
         */
        public Context context;


        public NameAdapter(Context host) {
            this.context = host;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_row_listitem, parent, false);
            return new nameFragment.NameAdapter.NameViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NameViewHolder mHolder = (NameViewHolder) holder;
            // The text shown here and the row index are both handed to NameDialogClickListener on
            // a tap.
            final String khataNo2 = LandActivity.nameResults.get(position).name;
            mHolder.nameText.setText(khataNo2);
            // 1-based serial: position 2 shows "3) ".
            mHolder.serialNumberText.setText((position + 1) + ") ");
            // Set on every bind because holders are recycled, so a tap always carries the current
            // row's text and index.
            mHolder.rowLayout.setOnClickListener(new NameDialogClickListener(NameAdapter.this, khataNo2, position));
        }

        @Override
        public int getItemCount() {
            // Counted live from the shared list.
            return LandActivity.nameResults.size();
        }


        public class NameViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText,serialNumberText;
            public ConstraintLayout rowLayout;

            /**
             * Finds the row views once per holder, in the same row layout DistrictAdapter uses, so
             * both lists look alike.
             */
            public NameViewHolder(View itemView) {
                super(itemView);
                this.nameText = (TextView) itemView.findViewById(R.id.txt_name);
                this.rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row_item);
                serialNumberText = (TextView) itemView.findViewById(R.id.sr_no);
            }
        }
    }
}
