/*
 * Screen where the user types the captcha for a land-record lookup. It shows the chosen district,
 * tahsil and village from LandActivity's static fields and renders the HTML passed to the
 * constructor in a WebView. It fills an ad slot the same way the calculator's banner does. On OK,
 * non-empty text is passed to the constructor's context through CaptchaListener. onResume records
 * this screen's name in LandActivity.currentFragment.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import unnamed.AppConfig;
import unnamed.ToastUtil;

public class captchaFragment extends Fragment {

    /**
     * Assigned only when OK is tapped, by casting the context, and set back to null in onDetach.
     */
    public CaptchaListener listener;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    @BindView(R.id.edt_captcha)
    public EditText edtCaptcha;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.jilha1)
    public TextView jilha1;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    @BindView(R.id.tahsil)
    public TextView tahsil;
    @BindView(R.id.village)
    public TextView village;
    @BindView(R.id.webView2)
    public WebView webView2;
    /**
     * Only the two-argument constructor sets htmlContent and context.
     */
    public StringBuilder htmlContent;
    public Context context;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;

    public captchaFragment(StringBuilder htmlContent, Context context) {
        this.htmlContent = htmlContent;
        this.context = context;

    }


    /**
     * The framework re-creates fragments through this no-argument constructor, which leaves
     * htmlContent and context unset; such a copy loads no captcha page.
     */
    public captchaFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_captcha, container, false);
        // Fills the @BindView fields from the inflated view; every use of a bound field below
        // depends on this call.
        ButterKnife.bind(this, view);
        ButterKnife.bind(getActivity());
        new Custom_Banner_Ad();
        AppConfig.getString("Mediation", "0");
        // Chooses between the standard and adaptive banner by ad_banner_type. It shows a cached ad
        // if one is present and requests a new one if not.
        if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
            if(Splash_Screen.bannerAd.CheckAdCache()!=null) {
                Splash_Screen.bannerAd.loadNativeAdFromCache(getActivity(), hscrollContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(getActivity(), hscrollContainer);
            }
        } else {
            if(Splash_Screen.bannerAd.Adaptive_CheckAdCache()!=null) {
                Splash_Screen.bannerAd.Adaptive_loadNativeAdFromCache(getActivity(), hscrollContainer);
            } else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(getActivity(), hscrollContainer);
            }
        }
        // These are read when the view is created, so changes made to the statics after that point
        // are not shown.
        jilha.setText(LandActivity.districtName);
        tahsil.setText(LandActivity.tahsilName);
        village.setText(LandActivity.villageName);
        // Skipped when the fragment was re-created through the empty constructor, which leaves the
        // WebView blank.
        if (htmlContent != null) {
            webView2.loadData(htmlContent.toString(), "text/html; charset=UTF-8", null);
        }
        edtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when the text length becomes exactly 1, whether from the first keystroke
                // or from deleting down to one character.
                if (s.toString().length() == 1) {
                    // Posting delays the scroll until after the pending layout pass, so it reaches
                    // the real bottom of the content.
                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is refused; a single space passes, because the text is not
                // trimmed.
                if (edtCaptcha.getText().toString().length() < 1) {
                    ToastUtil.show(context, "कृपया कॅप्चा टाइप करा");
                    return;
                }
                // The context passed to the constructor must implement CaptchaListener, or this
                // cast throws ClassCastException.
                listener = ((CaptchaListener) context);
                listener.submitCaptcha(edtCaptcha.getText().toString());
            }
        });

      return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding its host after it has been
        // detached.
        this.listener = null;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so LandActivity.currentFragment reads "captchaFragment" whenever
        // this screen is in front.
        LandActivity.currentFragment = "captchaFragment";

    }


    public interface CaptchaListener {
        void submitCaptcha(String captcha);
    }



}
