/*
 * Runnable that loads a URL or javascript: script into the activity's webview when run;
 * LandActivity queues it on the UI thread to drive the search page.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

public class LoadWebViewUrl implements Runnable {
    private final String url;
    private final LandActivity activity;

    public LoadWebViewUrl(LandActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webview.loadUrl(url);
    }
}
