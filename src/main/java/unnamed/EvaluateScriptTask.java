/*
 * A Runnable carrying one LandActivity and one script, so the script can be queued and run later.
 */
package unnamed;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;

/**
 * Runs a script in the division page (webview).
 */
public class EvaluateScriptTask implements Runnable {
    public final LandActivity activity;
    public final String script;

    public EvaluateScriptTask(LandActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        // The null callback drops the script's result. WebView requires this call on its own UI
        // thread.
        activity.webview.evaluateJavascript(script, null);
    }
}
