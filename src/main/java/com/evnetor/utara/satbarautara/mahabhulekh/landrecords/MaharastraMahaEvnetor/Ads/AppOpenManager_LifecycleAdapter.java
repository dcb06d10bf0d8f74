/*
 * Dispatches process lifecycle events to AppOpenManager without reflection. Only ON_START reaches
 * onStart; the pass made for ON_ANY is ignored.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        // When a logger is supplied, approveCall with call type 1 stops onStart from running twice
        // for the same event.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onStart", 1))) {
            this.manager.onStart();
        }
    }
}
