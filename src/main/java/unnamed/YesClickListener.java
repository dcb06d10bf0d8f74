/*
 * Click handler that holds the RecomendedAppsDialog activity and uses it both to start
 * ThankYou_Screen and to close itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecomendedAppsDialog;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.ThankYou_Screen;

/**
 * "Yes" on the exit prompt: goes on to the thank-you screen.
 */
public class YesClickListener implements View.OnClickListener {
    public final RecomendedAppsDialog dialog;

    public YesClickListener(RecomendedAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.startActivity(new Intent(dialog, ThankYou_Screen.class));
        // Finished after the next screen starts, so Back from the thank-you screen does not reopen
        // the prompt.
        dialog.finish();
    }
}
