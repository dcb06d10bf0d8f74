/*
 * Debug screen with load and show buttons for three ad kinds, numbered 1 for static, 2 for video
 * and 3 for rewarded video. Each button gets a listener bound to its number. With a debug context
 * attached, loads go to requestAd and shows come from the inherited loadedAds list. Without one,
 * both go through the shared AdController singleton using a sanitized placement tag, and failures
 * are reported to adListener. The inherited debugContext decides both which path runs and which
 * sections are hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DebuggerInterstitialFragment extends BaseAdFragment {

    public DebuggerInterstitialFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view returned here is discarded; the fragment returns the layout inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState);

        // Because a non-null root is passed, inflate attaches the layout to the new FrameLayout
        // and returns that FrameLayout. The lookups below still find children inside it.
        View view = inflater.inflate(ResourceUtils.getIdentifier(getContext(), "layout", "debugger_interstitial_fragment"), new FrameLayout(getActivity()));

        // Each ad section is hidden while a debug context is attached
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "static_interstitial_layout")).setVisibility(debugContext != null ? View.GONE : View.VISIBLE);
        // The number given to each listener pair picks the ad kind. The same number must be used
        // for load and for show, or show will look for a different kind than was loaded.
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "load_static_btn")).setOnClickListener(new LoadClickListener(1));
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "show_static_btn")).setOnClickListener(new ShowClickListener(1));

        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "video_interstitial_layout")).setVisibility(debugContext != null ? View.GONE : View.VISIBLE);
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "load_video_btn")).setOnClickListener(new LoadClickListener(2));
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "show_video_btn")).setOnClickListener(new ShowClickListener(2));

        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "rewardedvideo_interstitial_layout")).setVisibility(debugContext != null ? View.GONE : View.VISIBLE);

        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "load_rewardedvideo_btn")).setOnClickListener(new LoadClickListener(3));
        view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "show_rewardedvideo_btn")).setOnClickListener(new ShowClickListener(3));

        return view;
    }

    /**
     * Passing a debug context hides all three ad sections and switches both listeners to the debug
     * path.
     */
    public DebuggerInterstitialFragment(DebugContext debugContext) {
        super(debugContext);
    }

    public class LoadClickListener implements View.OnClickListener {
        public final int adType;

        public LoadClickListener(int adType) {
            this.adType = adType;
        }

        @Override
        public void onClick(View view) {
            if (debugContext != null) {
                // In debug mode the ad-kind number goes straight to requestAd with no placement or
                // enabled check.
                log(String.format(Locale.ENGLISH, "Load %s with %s", AdStrings.typeName(adType), debugContext.getName()));
                requestAd(adType);
            } else {
                log("Load " + AdStrings.typeName(adType));
                // Only 1, 2 and 3 are forwarded, each unchanged. Any other number is logged, but
                // nothing is loaded.
                if (adType == 1) {
                    loadPlacement(1);
                } else if (adType == 2) {
                    loadPlacement(2);
                } else if (adType == 3) {
                    loadPlacement(3);
                }
            }
        }

        private void loadPlacement(int type) {
            AdsConfigManager manager = AdsConfigManager.getInstance();
            FragmentActivity activity = getActivity();
            String placement = getPlacementTag();
            AdEventListener listener = adListener;
            // When ads are disabled, the controller is never called and the listener gets a load
            // failure with code 10.
            if (manager.isAdsEnabled()) {
                String sanitizedPlacement = AdStrings.sanitizePlacement(placement);
                AdController.getInstance().loadAd(activity, type, sanitizedPlacement, listener);
            } else {
                AdCallbacks.notifyLoadFailed(listener, new AdRequestError(10, "Tapdaq not initialised"));
            }
        }
    }

    public class ShowClickListener implements View.OnClickListener {
        public final int adType;

        public ShowClickListener(int adType) {
            this.adType = adType;
        }

        @Override
        public void onClick(View view) {
            if (debugContext != null) {
                log(String.format("Show %s with: %s", AdStrings.typeName(adType), debugContext.getName()));

                // The loop finds the first holder of this kind whose key is still in its context's
                // readyAds, shows it and removes it. It breaks straight after that removal, so the
                // iterator never advances past the change. Earlier holders of this kind that are
                // not ready are queued and pruned after the loop. For example, with [A(2, not
                // ready), B(1), C(2, ready)] and kind 2, C is shown, A is dropped and B stays.
                boolean found = false;
                List<AdHolder> removeQueue = new ArrayList<>();
                for (AdHolder tAdHolder : loadedAds) {
                    if (tAdHolder.type == adType) {
                        if (tAdHolder.debugContext.readyAds.containsKey(tAdHolder.key)) {
                            AdController.getInstance().showDebugAd(getActivity(), tAdHolder);
                            loadedAds.remove(tAdHolder);
                            found = true;
                            break;
                        } else {
                            removeQueue.add(tAdHolder);
                        }
                    }
                }
                loadedAds.removeAll(removeQueue);

                if (!found) {
                    // Inserting at index 0 puts the message at the top of the log list.
                    logAdapter.insert("No Ad loaded", 0);
                }
            } else {
                log("Show " + AdStrings.typeName(adType));
                // This works like the load dispatch: numbers outside 1 to 3 are only logged.
                if (adType == 1) {
                    showPlacement(1);
                } else if (adType == 2) {
                    showPlacement(2);
                } else if (adType == 3) {
                    showPlacement(3);
                }
            }
        }

        private void showPlacement(int type) {
            AdsConfigManager manager = AdsConfigManager.getInstance();
            FragmentActivity activity = getActivity();
            String placement = getPlacementTag();
            AdEventListener listener = adListener;
            String sanitizedPlacement = AdStrings.sanitizePlacement(placement);
            // ready stays false when ads are disabled. So the disabled case also ends in the code
            // 200 show failure, not a separate error.
            boolean ready = false;
            if (manager.isAdsEnabled()) {
                ready = AdController.getInstance().isAdReady(activity, type, AdStrings.sanitizePlacement(sanitizedPlacement));
            }
            if (ready) {
                AdController.getInstance().showAd(activity, type, sanitizedPlacement, null, listener);
            } else {
                AdCallbacks.notifyShowFailed(listener, new AdRequestError(200, "No ad has been loaded for placement"));
            }
        }
    }
}
