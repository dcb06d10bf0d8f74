/*
 * Keeps one shared manager, created on the first getInstance call, that lazily builds an AdsConfig
 * and checks whether ads are enabled from the registry controller's state. releaseAds runs only
 * when that check passes.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

/**
 * AdsConfigManager - 광고 설정을 관리하는 클래스
 */
public final class AdsConfigManager {
    public static AdsConfigManager instance;
    
    public AdsConfig config;
    
    public static synchronized AdsConfigManager getInstance() {
        if (instance == null) {
            instance = new AdsConfigManager();
        }
        return instance;
    }
    
    /**
     * True only when the registry has a controller whose state is 3. A missing controller counts
     * as state 1, so the result is false.
     */
    public boolean isAdsEnabled() {
        AdsController adsController = AdsRegistry.getInstance().controller;
        int adsState = adsController != null ? adsController.state : 1;
        return adsState == 3;
    }
    
    public AdsConfig getConfig() {
        if (config == null) {
            config = new AdsConfig();
        }
        return config;
    }
    
    public final void releaseAds(Context context) {
        if (!isAdsEnabled()) {
            return;
        }
        
        AdsController adsController = AdsRegistry.getInstance().controller;
        Objects.requireNonNull(adsController);
        // The loop walks a copy of the map's values. A null controller or a null instance throws
        // NullPointerException.
        for (Object value : new ArrayList<>(AdsController.instances.values())) {
            AdsInstance adsInstance = (AdsInstance) value;
            Objects.requireNonNull(adsInstance);
        }
    }
}
