/*
 * Replaces whatever fragment1 holds with a new villageFragment, sliding in from the right, and
 * adds the step to the back stack under "village". Back therefore slides the previous fragment
 * back in. The class name is then stored in the static LandActivity.currentFragment.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.villageFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

/**
 * Shows the villages in fragment1.
 */
public class ShowVillageListTask implements Runnable {
    public final LandActivity activity;

    public ShowVillageListTask(LandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment1, new villageFragment());
        transaction.addToBackStack("village");
        transaction.commit();
        // The field is static, so it is shared across LandActivity instances, and it is updated
        // before the committed transaction actually executes.
        LandActivity.currentFragment = villageFragment.class.getName();
    }
}
