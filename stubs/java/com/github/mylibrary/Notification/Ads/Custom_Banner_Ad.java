// Stand-in for the maker's banner helper library
// (com.github.mylibrary.Notification.Ads.Custom_Banner_Ad).
// Like every ad stand-in here it never gets a banner: its caches stay empty and the containers are
// left as they are.
package com.github.mylibrary.Notification.Ads;

import android.content.Context;
import android.widget.LinearLayout;

public class Custom_Banner_Ad {

    public Object CheckAdCache() {
        return null;
    }

    public Object Adaptive_CheckAdCache() {
        return null;
    }

    public void loadNativeAdFromCache(Context context, LinearLayout container) {
    }

    public void Adaptive_loadNativeAdFromCache(Context context, LinearLayout container) {
    }

    public void reload_admob_banner_Ad(Context context, LinearLayout container) {
    }

    public void reload_admob_adpative_banner_Ad(Context context, LinearLayout container) {
    }

    public void reload_fb_banner_Ad(Context context, LinearLayout container) {
    }
}
