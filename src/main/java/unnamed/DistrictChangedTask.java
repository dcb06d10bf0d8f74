/*
 * A Runnable bound to one LandActivity that moves the page stage on and re-reads the page.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Sends the division page's HTML back through the bridge to read its tahsils (stage 3) once the district is set.
 */
public class DistrictChangedTask implements Runnable {
    public final LandActivity activity;

    public DistrictChangedTask(LandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // pageStage is static and is written before PROCESS_HTML runs, so it already reads 3 when
        // the page's HTML comes back.
        LandActivity.pageStage = 3;
        activity.runOnWebView(HomePageReadyTask.PROCESS_HTML);
    }
}
