/*
 * Runnable that reports a failed city-list read by FuelPriceActivity's LoadTask, as a long toast.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.fuelprice;

import android.widget.Toast;

/**
 * Tells the user that the city list could not be read. Runs on the UI thread.
 */
public class CityLoadError implements Runnable {
    /**
     * Held only to reach its activity. The toast uses the application context, so it does not
     * depend on that activity staying open.
     */
    public final FuelPriceActivity.LoadTask task;

    public CityLoadError(FuelPriceActivity.LoadTask loadTask) {
        this.task = loadTask;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity.getApplicationContext(), "Can't load the city list", Toast.LENGTH_LONG).show();
    }
}
