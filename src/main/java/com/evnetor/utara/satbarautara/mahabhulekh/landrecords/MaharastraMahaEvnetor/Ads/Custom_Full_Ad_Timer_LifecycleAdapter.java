/*
 * Dispatches process lifecycle events to Custom_Full_Ad_Timer without reflection. Only ON_START is
 * forwarded, to the timer's empty onStart, and the ON_ANY pass returns at once.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Custom_Full_Ad_Timer_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
    public final Custom_Full_Ad_Timer timer;

    public Custom_Full_Ad_Timer_LifecycleAdapter(Custom_Full_Ad_Timer custom_Full_Ad_Timer) {
        this.timer = custom_Full_Ad_Timer;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        // With a logger present, approveCall with type 1 lets onStart run only once for each
        // event.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onStart", 1))) {
            this.timer.onStart();
        }
    }
}
