/*
 * Swaps a new nameFragment into container fragment1 with slide animations and pushes the step on
 * the back stack under "name". It then records the fragment's class in the static
 * LandActivity.currentFragment. The tests idle the looper after running this task, because commit
 * only queues the transaction.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.LandActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Fragments.nameFragment;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

/**
 * Shows the search results in fragment1.
 */
public class ShowResultsTask implements Runnable {
    public final LandActivity activity;

    public ShowResultsTask(LandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The first two animations play on entry and the last two play when the back stack pops
        // this step.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment1, new nameFragment());
        transaction.addToBackStack("name");
        transaction.commit();
        // This is set right after commit, before the queued transaction runs, so it already names
        // the fragment about to show.
        LandActivity.currentFragment = nameFragment.class.getName();
    }
}
