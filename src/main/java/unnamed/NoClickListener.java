/*
 * A click handler holding one RecomendedAppsDialog, which it finishes on any click.
 */
package unnamed;

import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecomendedAppsDialog;

/**
 * "No" on the exit prompt: closes it, back to the home screen.
 */
public class NoClickListener implements View.OnClickListener {
    public final RecomendedAppsDialog dialog;

    public NoClickListener(RecomendedAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not used; any click closes the same dialog.
        dialog.finish();
    }
}
