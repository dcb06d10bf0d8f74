/*
 * Lets the user pick one of four search kinds with radio buttons, type a query and send it to the
 * host through SearchCallback. Checking a radio button stores its kind in searchType (1 to 4),
 * reconfigures and shows the text field, and tells the host at once through onSearchTypeSelected.
 * The search button or the keyboard's Done key runs onViewClicked, which rejects an empty query
 * with a toast and otherwise calls onSearchSubmitted. The header shows the district, tahsil and
 * village names held statically in LandActivity, and a banner ad goes into hscrollContainer. The
 * Context given to the one-argument constructor must implement SearchCallback, since every
 * notification casts it.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;

import unnamed.AppConfig;
import unnamed.ToastUtil;

public class searchFragment extends Fragment {

    /**
     * Host context, set only by the one-argument constructor. The radio listeners and
     * onViewClicked cast it to SearchCallback, so it must be non-null and implement that interface
     * before any of them run.
     */
    public Context context;

    @BindView(R.id.btn_search)
    public Button btnSearch;
    @BindView(R.id.constraint)
    public ConstraintLayout constraint;
    @BindView(R.id.edt_txt)
    public EditText edtTxt;
    @BindView(R.id.jilha)
    public TextView jilha;
    @BindView(R.id.radio_1)
    public RadioButton radio1;
    @BindView(R.id.radio_2)
    public RadioButton radio2;
    @BindView(R.id.radio_3)
    public RadioButton radio3;
    @BindView(R.id.radio_4)
    public RadioButton radio4;
    @BindView(R.id.radioGrp_main)
    public RadioGroup radioGrpMain;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    @BindView(R.id.tahsil)
    public TextView tahsil;
    @BindView(R.id.village)
    public TextView village;
    @BindView(R.id.hscrollContainer)
    public LinearLayout hscrollContainer;


    /**
     * Selected search kind: 0 until a radio button is checked, then 1 for the number search and 2,
     * 3 or 4 for the three text searches. onViewClicked does nothing while it is 0.
     */
    public int searchType;


    /**
     * Re-read from context before each notification, so clearing it in onDetach does not stop a
     * later notification from reaching the host.
     */
    public SearchCallback callback;

    public searchFragment() {
        // Required empty public constructor
    }

    public searchFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_search, container, false);


        // Fills the @BindView fields and attaches the search button's click to onViewClicked
        // through searchFragment_ViewBinding; every field use below depends on this running first.
        ButterKnife.bind(this, v);
        ButterKnife.bind(getActivity());

        new Custom_Banner_Ad();
        AppConfig.getString("Mediation", "0");
        // A missing ad_banner_type setting reads as "0" and selects the standard banner; any other
        // value selects the adaptive one. In each branch a cached ad is shown when the cache check
        // returns non-null; otherwise a fresh load starts, into hscrollContainer either way.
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
        // These names are static values in LandActivity, read once here, so they show whatever was
        // chosen before this view was created.
        jilha.setText(LandActivity.districtName);
        tahsil.setText(LandActivity.tahsilName);
        village.setText(LandActivity.villageName);


        // The query field stays hidden until a radio button is checked, so no text can be typed or
        // submitted with Done before searchType is set.
        edtTxt.setVisibility(View.GONE);

        edtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the Done action is consumed and treated as a submit; returning false for
                // other actions leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onViewClicked();

                    return true;
                }
                return false;
            }
        });

        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                // The listener also fires with b false on the button being unchecked; only the
                // newly checked button reconfigures the field.
                if (b) {

                    edtTxt.setHint("नंबर टाइप करा ...");
                    // Clearing the text on every switch keeps text typed for one kind from being
                    // submitted as another.
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchType = 1;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    // A number-only keyboard for kind 1; kinds 2 to 4 set TYPE_CLASS_TEXT instead.
                    edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);

                    // The host is told at selection time, before any text is entered.
                    callback = (SearchCallback) context;
                    callback.onSearchTypeSelected(1);


                    // The scroll is posted to the UI thread's queue instead of running here, so it
                    // runs after this listener returns, once the field just made visible has been
                    // added to the layout.
                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                }
            }
        });

        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                if (b) {
                    edtTxt.setHint("पहिले नाव टाइप करा ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchType = 2;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);

                    callback = (SearchCallback) context;
                    callback.onSearchTypeSelected(2);

                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });

        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                if (b) {

                    edtTxt.setText("");
                    edtTxt.setHint("मधले नाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchType = 3;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);

                    callback = (SearchCallback) context;
                    callback.onSearchTypeSelected(3);

                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                }
            }
        });


        radio4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                if (b) {

                    edtTxt.setText("");
                    edtTxt.setHint("आडनाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchType = 4;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);

                    callback = (SearchCallback) context;
                    callback.onSearchTypeSelected(4);

                }
            }
        });

        edtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Scrolls only when the length is exactly 1, that is, on the first character.
                // Typing "5" scrolls, then "56" (length 2) does not. The setText("") calls in the
                // radio listeners give length 0 and do not scroll.
                if (editable.toString().length() == 1) {
                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }

            }
        });


        return v;
    }

    /**
     * Reached from the search button through the binding class and from the Done key. It checks
     * that the field is non-empty for the current kind; if not, it shows a toast specific to that
     * kind and returns early.
     */
    @OnClick(R.id.btn_search)
    public void onViewClicked() {

        callback = (SearchCallback) context;

        switch (searchType) {
            case 1: {
                // length() <= 0 only tests for empty text; whitespace such as " " passes and is
                // submitted.
                if (edtTxt.getText().toString().length() <= 0) {
                    ToastUtil.show(context, "कृपया नंबर टाइप करा ...");
                    return;
                }

                break;
            }
            case 2: {
                if (edtTxt.getText().toString().length() <= 0) {
                    ToastUtil.show(context, "कृपया पहिले नाव टाइप करा ...");

                    return;
                }

                break;
            }
            case 3: {
                if (edtTxt.getText().toString().length() <= 0) {
                    ToastUtil.show(context, "कृपया मधले नाव टाइप करा ...");

                    return;
                }

                break;
            }
            case 4: {
                if (edtTxt.getText().toString().length() <= 0) {
                    ToastUtil.show(context, "कृपया आडनाव टाइप करा ...");
                    return;
                }

                break;
            }
            // searchType 0 means no radio button has been checked yet, so the click is ignored
            // without any message.
            default:
                // No search type selected yet
                return;
        }

        // Reached only for kinds 1 to 4 with non-empty text; the string is passed as typed,
        // untrimmed.
        callback.onSearchSubmitted(searchType, edtTxt.getText().toString());

    }


    @Override
    public void onDetach() {
        super.onDetach();

        callback = null;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Clearing on every resume means an earlier query is gone when the user returns, while
        // searchType and the field's visibility, hint and input type keep their last state.
        edtTxt.setText("");

        // Writes this screen's name to LandActivity's static currentFragment each time the
        // fragment comes to the foreground.
        LandActivity.currentFragment = "searchFragment";
    }

    /**
     * Contract the host context must implement. onSearchTypeSelected receives 1 to 4 when a radio
     * button is checked; onSearchSubmitted receives that same kind with a non-empty query.
     */
    public interface SearchCallback {
        public void onSearchSubmitted(int searchType, String query);

        public void onSearchTypeSelected(int type);
    }
}
