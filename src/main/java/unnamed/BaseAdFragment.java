/*
 * A fragment that requests ads through AdController and writes each load, show or banner failure
 * as a line in logAdapter, newest at the top. logAdapter is built in onCreateView, so log, and
 * both listeners that call it, need onCreateView to have run first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class BaseAdFragment extends Fragment {
    public DebugContext debugContext;
    public final List<AdHolder> loadedAds = new ArrayList<>();
    public ArrayAdapter<String> logAdapter;

    public final BannerListener listener = new BannerListener() {
        @Override
        public void onFailed(AdError adError) {
            log("Banner failed: " + adError.message);
        }
    };

    public final AdEventListener adListener = new AdEventListener() {
        @Override
        public void onFailedToLoad(AdError adError) {
            log("Load failed: " + adError.message);
        }

        @Override
        public void onFailedToShow(AdError adError) {
            log("Show failed: " + adError.message);
        }
    };

    public BaseAdFragment() {
    }

    public BaseAdFragment(DebugContext debugContext) {
        this.debugContext = debugContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView returns null, so the fragment has no view of its own; this method only
        // prepares the adapter.
        logAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        return null;
    }

    public String getPlacementTag() {
        return "default";
    }

    public void log(String message) {
        // Inserting at index 0 keeps the newest message first.
        logAdapter.insert(message, 0);
    }

    public void requestAd(int adType) {
        // Every request carries the tag from getPlacementTag, which is "default" unless a subclass
        // overrides it. Its failures go to adListener.
        AdController.getInstance().loadAd(getActivity(), adType, getPlacementTag(), adListener);
    }
}
