/*
 * runOnWebView is called twice, first with the page URL and then two seconds later with
 * PROCESS_HTML. divisionIndex and pageStage are static fields of LandActivity, shared by all its
 * instances.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Runs once the portal home page is in. With a division chosen it opens that division's page in
 * webview and, once it has loaded, sends its HTML back through the bridge as stage 2.
 */
public class HomePageReadyTask implements Runnable {
    /**
     * A javascript: URL that wraps the document's inner html in head tags and hands it to
     * window.HTMLOUT.processHTML. The page has that object only if the webview exposes one named
     * HTMLOUT.
     */
    public static final String PROCESS_HTML = "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
    public final LandActivity activity;

    public HomePageReadyTask(LandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A negative index means no division is chosen, so the loading dialog is hidden and
        // nothing is loaded.
        if (LandActivity.divisionIndex < 0) {
            activity.hideLoadingDialog();
            return;
        }
        // The path repeats divisionName as folder and file name; for example, a name d gives
        // d/d.html.
        activity.runOnWebView("https://evnetor.mahabhumi.gov.in/" + activity.divisionName + "/" + activity.divisionName + ".html");
        // The HTML is read a fixed 2000 ms after the load starts, on the main looper. Stage 2 is
        // set just before, so it is in place when the HTML arrives.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                LandActivity.pageStage = 2;
                activity.runOnWebView(PROCESS_HTML);
            }
        }, 2000);
    }
}
