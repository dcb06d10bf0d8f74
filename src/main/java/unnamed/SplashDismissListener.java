/*
 * Listener that lets the splash screen react when its app-open ad is dismissed; the order of the
 * steps inside onDismiss matters.
 */
package unnamed;

import android.content.Intent;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Privacypolicy_Action;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.AppOpenManager;

/**
 * Set on AppOpenManager while the splash waits for an app-open ad. onDismiss moves the splash on
 * to the privacy policy screen once: it clears itself and stops the splash timer first.
 */
public class SplashDismissListener implements AppOpenManager.AppOpenDismissListener {
    public final Splash_Screen splashScreen;

    public SplashDismissListener(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public void onDismiss() {
        // Cleared first so that a second dismiss callback through the manager can no longer reach
        // this listener.
        splashScreen.appOpenManager.listener = null;
        // The static flag is set before the timer is cancelled, so code that checks
        // Splash_Screen.finished sees the splash as already handled.
        Splash_Screen.finished = true;
        splashScreen.timer.cancel();
        splashScreen.startActivity(new Intent(splashScreen, Privacypolicy_Action.class));
        // Finishing drops the splash from the back stack, so Back from the policy screen does not
        // return to it.
        splashScreen.finish();
    }
}
