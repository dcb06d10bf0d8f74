/*
 * Runnable that loads a URL or javascript: script into the activity's webview1 when run, so
 * callers can queue it on the UI thread.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

public class LoadWebView1Url implements Runnable {
    private final String url;
    private final LandActivity activity;

    public LoadWebView1Url(LandActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webview1.loadUrl(url);
    }
}
