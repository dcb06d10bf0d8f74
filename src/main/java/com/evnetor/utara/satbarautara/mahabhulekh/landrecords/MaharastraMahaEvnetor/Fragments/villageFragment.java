/*
 * Shows the village names held in LandActivity.villages as a numbered vertical list, with the
 * district and tahsil names, also read from LandActivity, above it and a banner ad in
 * hscrollContainer. VillageAdapter takes its count and every row straight from that shared static
 * list. It gives each row a VillageClickListener built from the adapter, the row's name and its
 * position. onResume writes this screen's name to LandActivity.currentFragment.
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

public class villageFragment extends Fragment {

    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.tahsil)
    public TextView tahsil;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;



    public VillageCallback listener;


    public villageFragment() {
        // Required empty public constructor
    }

    /**
     * The Context argument is not stored; the adapter gets its context from getActivity() instead.
     */
    public villageFragment(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_village, container, false);


        ButterKnife.bind(this, v);
        ButterKnife.bind(getActivity());

        new Custom_Banner_Ad();
        AppConfig.getString("Mediation", "0");
        // A missing ad_banner_type reads as "0" for the standard banner and anything else selects
        // the adaptive one. A cached ad is used when its check returns non-null, otherwise a new
        // one is loaded into hscrollContainer.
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
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        // No copy is taken: getItemCount and onBindViewHolder read LandActivity.villages each
        // time, so the list must be loaded before this view is created.
        categoryList.setAdapter(new VillageAdapter(getActivity()));

        jilha.setText(LandActivity.districtName);
        // tahsilName is read once here; a later change to it in LandActivity does not reach this
        // header until the view is created again.
        tahsil.setText(LandActivity.tahsilName);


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

        LandActivity.currentFragment = "villageFragment";
    }

    public interface VillageCallback {
        public void onVillageSelected(int position);
    }


    public class VillageAdapter extends RecyclerView.Adapter {
        /**
         * The enclosing fragment instance, reachable from the adapter that each
         * VillageClickListener is given.
         */
        public final villageFragment fragment = villageFragment.this;
        public Context context;

        public VillageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Indexes the static list with RecyclerView's position, which stays within the size
            // last reported by getItemCount.
            final String name = LandActivity.villages.get(position).name;

            itemHolder.nameView.setText(name);

            // Numbering is 1-based: position 0 gives "1) ", position 24 gives "25) ".
            itemHolder.srNoView.setText((position + 1) + ") ");

            // Built on every bind, so a recycled row never keeps the name and position of the item
            // it showed before.
            itemHolder.rowLayout.setOnClickListener(new VillageClickListener(VillageAdapter.this, name, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public int getItemCount() {
            // The row count follows the static list's size at the moment RecyclerView asks for it.
            return LandActivity.villages.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public ConstraintLayout rowLayout;
            public TextView srNoView;


            /**
             * Each row view is searched once here; later binds only set the texts and the
             * listener.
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
