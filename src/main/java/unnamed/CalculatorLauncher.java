/*
 * Click handler on the first screen that opens the calculator screen, but only once the
 * full-screen ad helper calls back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.FirstActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Coders.Calculator_Activity;

public class CalculatorLauncher implements View.OnClickListener {
    public final FirstActivity activity;

    public CalculatorLauncher(FirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The activity is started inside the ad callback, so the calculator opens only when
        // onComplete fires. If the callback never runs, the click does nothing visible.
        Admob_Full_AD_New.getInstance().showAd(activity, new Admob_Full_AD_New.AdCallback() {
            @Override
            public void onComplete() {

                Intent intent = new Intent(activity, Calculator_Activity.class);
                activity.startActivity(intent);
            }
        });
    }
}
