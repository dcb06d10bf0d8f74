/*
 * A Custom_Full_Ad_Timer.TimerListener holding the FirstActivity it was created for.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.FirstActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Custom_Full_Ad_Timer;

/**
 * Set on the timed interstitial while FirstActivity is up, so the timer can re-arm its runnable.
 */
public class FirstActivityDismissListener implements Custom_Full_Ad_Timer.TimerListener {
    /**
     * The field is final, so one listener serves one FirstActivity instance for its whole life.
     */
    public final FirstActivity activity;

    public FirstActivityDismissListener(FirstActivity activity) {
        this.activity = activity;
    }
}
