package unnamed;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.FirstActivity;

/**
 * Home screen's native ad: opening it loads the next.
 */
public class FirstActivityAdListener implements BannerAdHelper.AdEventListener {
    public final FirstActivity activity;

    public FirstActivityAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the loading view once a banner loads or fails to load.
     */
    @Override
    public void onAdLoaded() {
        activity.adLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
        FirstActivity.handleAdOpened(activity);
    }

    @Override
    public void onAdClosed() {
    }
    
    @Override
    public void onAdFailed() {
        activity.adLoadingView.setVisibility(View.GONE);
    }
}
