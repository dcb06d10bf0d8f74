/*
 * Shows six region cards and a banner ad; tapping a card calls the host's onRegionSelected with
 * that card's number from 1 to 6. Clicks arrive through regionFragment_ViewBinding, which routes
 * every card to onViewClicked, where the view id picks the number. The host is the Context from
 * the one-argument constructor, cast at click time, so it must implement OnRegionSelectedListener
 * or the cast throws ClassCastException. onResume writes this step's name into
 * LandActivity.currentFragment.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import unnamed.AppConfig;

public class regionFragment extends Fragment {

    public OnRegionSelectedListener listener;

    @BindView(R.id.card1)
    public CardView card1;
    @BindView(R.id.card2)
    public CardView card2;
    @BindView(R.id.card3)
    public CardView card3;
    @BindView(R.id.card4)
    public CardView card4;
    @BindView(R.id.card5)
    public CardView card5;
    @BindView(R.id.card6)
    public CardView card6;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;

    /**
     * Only the one-argument constructor sets this; with the no-argument one it stays null, and a
     * card tap throws NullPointerException when calling through the null listener.
     */
    public Context host;

    public regionFragment(Context host){
        this.host=host;
    }

    public regionFragment() {

    }

    public interface OnRegionSelectedListener {

        /**
         * Receives 1 to 6, matching card1 to card6.
         */
        void onRegionSelected(int position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_region,
                container, false);
        // Binds the card fields and installs the card click listeners through
        // regionFragment_ViewBinding; without this call onViewClicked is never reached.
        ButterKnife.bind(this, rootView);
        ButterKnife.bind(getActivity());
        new Custom_Banner_Ad();

        String Medition="0";
        AppConfig.getString("Mediation", Medition);
        // Same ad choice as the other steps: "0" for ad_banner_type means the standard banner and
        // anything else the adaptive one. A non-null cache check shows the stored ad, otherwise a
        // new one is requested.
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

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewritten on every resume, so the marker is correct again after returning from a later
        // step.
        LandActivity.currentFragment = "regionFragment";

    }

    @OnClick({R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6})
    public void onViewClicked(View view) {
        // Example: a tap on card4 matches R.id.card4 and reports 4; an id outside the six cards
        // falls to default and reports nothing.
        switch (view.getId()) {
            case R.id.card1:
                // The listener is cast fresh from host on each click rather than kept from an
                // earlier one.
                listener = (OnRegionSelectedListener)host;
                listener.onRegionSelected(1);
                break;
            case R.id.card2:
                listener = (OnRegionSelectedListener)host;
                listener.onRegionSelected(2);
                break;
            case R.id.card3:
                listener = (OnRegionSelectedListener)host;
                listener.onRegionSelected(3);
                break;
            case R.id.card4:
                listener = (OnRegionSelectedListener)host;
                listener.onRegionSelected(4);
                break;
            case R.id.card5:
                listener = (OnRegionSelectedListener)host;
                listener.onRegionSelected(5);
                break;
            case R.id.card6:
                listener = (OnRegionSelectedListener)host;
                listener.onRegionSelected(6);
                break;
            default:
                break;
        }
    }
}
