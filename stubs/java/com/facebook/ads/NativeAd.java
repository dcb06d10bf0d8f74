// Stand-in for Audience Network's NativeAd (com.facebook.ads.NativeAd).
// No ad is ever served: every load reports NO_FILL to the listener, later, on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /**
     * Does nothing here; the real call makes the view clickable and counts impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView) {
    }
}
