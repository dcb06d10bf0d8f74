/*
 * Fills captchaFragment's nine view fields from an inflated view. Each view is looked up by id and
 * cast to the field's widget type. If a required view is missing or has a different type, the
 * lookup throws an exception that names the field. unbind does nothing, so the fields keep their
 * views after unbinding.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import butterknife.internal.Utils;

public class captchaFragment_ViewBinding implements Unbinder {
    /**
     * All binding happens in this constructor. Each line pairs a field with its id, and the
     * description string appears in any error for that field.
     */
    public captchaFragment_ViewBinding(captchaFragment target, View view) {
        target.btnOk = Utils.castView(Utils.findRequiredView(view, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'", Button.class);
        target.edtCaptcha = Utils.castView(Utils.findRequiredView(view, R.id.edt_captcha, "field 'edtCaptcha'"), R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
        target.jilha = Utils.castView(Utils.findRequiredView(view, R.id.jilha, "field 'jilha'"), R.id.jilha, "field 'jilha'", TextView.class);
        target.jilha1 = Utils.castView(Utils.findRequiredView(view, R.id.jilha1, "field 'jilha1'"), R.id.jilha1, "field 'jilha1'", TextView.class);
        target.scroll = Utils.castView(Utils.findRequiredView(view, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'", ScrollView.class);
        target.tahsil = Utils.castView(Utils.findRequiredView(view, R.id.tahsil, "field 'tahsil'"), R.id.tahsil, "field 'tahsil'", TextView.class);
        target.village = Utils.castView(Utils.findRequiredView(view, R.id.village, "field 'village'"), R.id.village, "field 'village'", TextView.class);
        target.webView2 = Utils.castView(Utils.findRequiredView(view, R.id.webView2, "field 'webView2'"), R.id.webView2, "field 'webView2'", WebView.class);
        target.hscrollContainer = Utils.castView(Utils.findRequiredView(view, R.id.hscrollContainer, "field 'hscrollContainer'"), R.id.hscrollContainer, "field 'hscrollContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
