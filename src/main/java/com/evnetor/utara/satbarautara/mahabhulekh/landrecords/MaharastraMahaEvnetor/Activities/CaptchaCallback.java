package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.view.View;
import android.webkit.ValueCallback;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.captchaFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import java.util.Objects;

import unnamed.TextConcat;

/**
 * Wraps the value passed in as an img src, shows it in captchaFragment inside fragment2 and hides
 * fragment1.
 */
public class CaptchaCallback implements ValueCallback {
    public final LandActivity.CaptchaLookup.ImageTask owner;

    public CaptchaCallback(LandActivity.CaptchaLookup.ImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(Object value) {
        String base64Data = (String) value;
        // A value of the text "null" is ignored. The fragments stay unchanged and the loading
        // dialog is not hidden.
        if (!base64Data.equalsIgnoreCase("null")) {
            StringBuilder data = TextConcat.build("<center><img src=", base64Data, "></center>");

            captchaFragment captchaFragment = new captchaFragment(data, owner.parent.activity.context);
            androidx.fragment.app.g fragmentManager = (androidx.fragment.app.g) owner.parent.activity.getSupportFragmentManager();
            Objects.requireNonNull(fragmentManager);
            androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
            transaction.h(R.id.fragment2, captchaFragment);
            transaction.e();
            // Records which fragment now occupies fragment2.
            LandActivity.currentFragment = captchaFragment.class.getName();

            owner.parent.activity.fragment1.setVisibility(View.GONE);
            owner.parent.activity.fragment2.setVisibility(View.VISIBLE);
            owner.parent.activity.hideKeyboard();
            owner.parent.activity.hideLoadingDialog();
        }
    }
}
