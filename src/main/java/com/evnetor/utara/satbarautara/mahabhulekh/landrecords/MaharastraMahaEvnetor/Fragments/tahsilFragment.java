/*
 * Shows the tahsil names held in LandActivity.tahsils as a numbered vertical list, with the
 * district name from LandActivity above it and a banner ad in hscrollContainer. TahsilAdapter
 * reads that shared static list directly for its count and for each row. It gives each row a
 * TahsilClickListener built from the adapter, the row's name and its position. onResume writes
 * this screen's name to LandActivity.currentFragment.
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

public class tahsilFragment extends Fragment {

    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;


    public TahsilCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tahsil, container, false);


        ButterKnife.bind(this, v);
        ButterKnife.bind(getActivity());

        new Custom_Banner_Ad();

        AppConfig.getString("Mediation", "0");
        // A missing ad_banner_type reads as "0" and selects the standard banner; any other value
        // selects the adaptive one. Each uses a cached ad when the cache check is non-null and
        // starts a new load otherwise.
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

        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip relayout of the RecyclerView itself on updates.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        // The adapter keeps no copy of the data; it reads LandActivity.tahsils on every count and
        // bind, so that list must be filled before this view is shown.
        categoryList.setAdapter(new TahsilAdapter(getActivity()));

        jilha.setText(LandActivity.districtName);


        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        LandActivity.currentFragment = "tahsilFragment";
    }


    public interface TahsilCallback {
        public void onTahsilSelected(int position);
    }


    /**
     * An inner (non-static) adapter, so it and the click listeners it creates keep a reference to
     * this fragment, also exposed as fragment.
     */
    public class TahsilAdapter extends RecyclerView.Adapter {
        public final tahsilFragment fragment = tahsilFragment.this;
        public Context context;

        public TahsilAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // RecyclerView supplies a position within 0 to size-1 of the list as last reported by
            // getItemCount.
            final String name = LandActivity.tahsils.get(position).name;

            itemHolder.nameView.setText(name);

            // Serial numbers start at 1: position 0 shows "1) ", position 9 shows "10) ".
            itemHolder.srNoView.setText((position + 1) + ") ");

            // A new listener is made on every bind, so a recycled row always carries the name and
            // position of the item it now shows.
            itemHolder.rowLayout.setOnClickListener(new TahsilClickListener(TahsilAdapter.this,name,position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public int getItemCount() {
            return LandActivity.tahsils.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public ConstraintLayout rowLayout;
            public TextView srNoView;


            /**
             * Views are found once per holder and reused on every later bind of that row.
             */
            public ItemHolder(View view) {
                super(view);

                nameView = (TextView) view.findViewById(R.id.txt_name);
                rowLayout = (ConstraintLayout) view.findViewById(R.id.row_item);
                srNoView = (TextView) view.findViewById(R.id.sr_no);
            }
        }
    }
}
