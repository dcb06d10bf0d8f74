/*
 * Runnable that moves the shared static LandActivity.pageStage to 4 and then has the activity run
 * HomePageReadyTask.PROCESS_HTML in its web view.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Sends the division page's HTML back through the bridge to read its villages (stage 4) once the tahsil is set.
 */
public class TahsilChangedTask implements Runnable {
    public final LandActivity activity;

    public TahsilChangedTask(LandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set before the script is run, so the callback that handles the returned HTML reads stage
        // 4.
        LandActivity.pageStage = 4;
        activity.runOnWebView(HomePageReadyTask.PROCESS_HTML);
    }
}
