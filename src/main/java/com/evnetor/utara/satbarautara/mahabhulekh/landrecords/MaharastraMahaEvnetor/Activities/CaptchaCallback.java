/*
 * Receives a string and, unless it is the text "null", wraps it as the source of a centred image
 * shown by a new captchaFragment placed in the fragment2 container. The same step hides fragment1,
 * shows fragment2, stores the fragment's class name in the static LandActivity.currentFragment and
 * closes the keyboard.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.view.View;
import android.webkit.ValueCallback;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.captchaFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

public class CaptchaCallback implements ValueCallback {
    public final LandActivity activity;

    public CaptchaCallback(LandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(Object value) {
        // Expects a non-null String; another type throws at this cast and null throws at the check
        // below, so the loading dialog then stays up.
        String base64Data = (String) value;
        // A value of the text "null" (no captcha image) leaves the fragments unchanged; the
        // loading dialog is hidden either way.
        if (!base64Data.equalsIgnoreCase("null")) {
            StringBuilder data = new StringBuilder("<center><img src=").append(base64Data).append("></center>");

            captchaFragment captchaFragment = new captchaFragment(data, activity.context);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Objects.requireNonNull(fragmentManager);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment2, captchaFragment);
            // commit() only schedules the replace, so the fragment is attached on a later
            // main-thread pass rather than before the visibility changes below.
            transaction.commit();
            LandActivity.currentFragment = captchaFragment.class.getName();

            activity.fragment1.setVisibility(View.GONE);
            activity.fragment2.setVisibility(View.VISIBLE);
            activity.hideKeyboard();
        }
        activity.hideLoadingDialog();
    }
}
