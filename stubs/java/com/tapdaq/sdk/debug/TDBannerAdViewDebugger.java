// Stand-in for the Tapdaq SDK's debugger banner view (com.tapdaq.sdk.debug.TDBannerAdViewDebugger): load never gets a
// banner (the failure is posted to the listener), destroy empties the view.
package com.tapdaq.sdk.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdError;
import unnamed.BannerListener;
import unnamed.BannerSize;
import unnamed.CallbackUtils;
import unnamed.DebugContext;

public class TDBannerAdViewDebugger extends FrameLayout {

    public TDBannerAdViewDebugger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Activity activity, String placementTag, BannerSize size, BannerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> CallbackUtils.notifyFailure(listener, new AdError(1000, "No ad available")));
    }

    public void load(Activity activity, String placementTag, BannerSize size, DebugContext debugContext, BannerListener listener) {
        load(activity, placementTag, size, listener);
    }

    public void destroy(Activity activity) {
        removeAllViews();
    }
}
