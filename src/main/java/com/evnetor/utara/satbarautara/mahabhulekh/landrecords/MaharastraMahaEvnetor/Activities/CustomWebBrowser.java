/*
 * Opens one page in an in-app WebView with JavaScript on. The toolbar title and the page address
 * are read from PrefManager's preferences under the keys title and url, so a caller must store
 * both before starting this screen. The toolbar's up arrow closes the screen.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import unnamed.BaseActivity;
import unnamed.PrefManager;

/**
 * Shows the page whose title and url the caller put in PrefManager's preferences.
 */
public class CustomWebBrowser extends BaseActivity {
    public Toolbar toolbar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web_browser);
        PrefManager prefManager = new PrefManager(this);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // An unset key gives an empty title, not null.
        getSupportActionBar().setTitle(prefManager.preferences.getString("title", ""));
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.web_view);
        // Pages and their redirects stay in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // With no url stored, an empty string is passed to loadUrl.
        webView.loadUrl(prefManager.preferences.getString("url", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives with this id. Finishing pops this screen off
        // the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
