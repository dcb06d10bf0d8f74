/*
 * Tests Admob_Full_AD_New, the gate that either runs a navigation callback at once or holds it
 * until its house-ad dialog is closed, counting calls in AppConfig. The gate is a static singleton
 * with a static dialog and the AdState.dialogShowing flag, so freshGate resets both before each
 * test. A last test checks that the home screen's native ad placeholder goes away when the load
 * fails.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.FirstActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.fuelprice.FuelPriceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdState;
import unnamed.AppConfig;
import unnamed.FirstActivityAdListener;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    /**
     * Counts callback runs; JUnit builds a new test instance per method, so it starts at 0 in
     * each.
     */
    int runs;

    @Before
    public void freshGate() {
        // Without this reset getInstance would return the singleton left by an earlier test.
        Admob_Full_AD_New.instance = null;
        AdState.dialogShowing = false;
    }

    @Test
    public void forwardGateHouseDialogRunsTheWaitingNavigationWhenClosed() {
        // With ad_count 1 the first forward tap already shows the dialog.
        AppConfig.putInt("ad_count", 1);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.findViewById(R.id.home_fuel_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing starts while the dialog is up; closing it clears the flag and starts
        // FuelPriceActivity.
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertTrue(Admob_Full_AD_New.dialog.isShowing());

        Admob_Full_AD_New.dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(Admob_Full_AD_New.dialog.isShowing());
        assertFalse(AdState.dialogShowing);
        assertEquals(FuelPriceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gateCounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Admob_Full_AD_New gate = Admob_Full_AD_New.getInstance();
        Admob_Full_AD_New.AdCallback done = () -> runs++;

        // Forward: every ad_count-th call shows the house dialog, the others go on at once.
        AppConfig.putInt("ad_count", 3);
        // The first two calls run done at once, leaving count at 3. The third shows the dialog
        // without running done and sets count to 1; closing the dialog runs it, so runs reaches 3.
        gate.showAd(activity, done);
        gate.showAd(activity, done);
        assertEquals(2, runs);
        assertEquals(3, AppConfig.getInt("count", 0));
        gate.showAd(activity, done);
        assertEquals(2, runs);
        assertEquals(1, AppConfig.getInt("count", 0));
        Admob_Full_AD_New.dialog.findViewById(R.id.close_btn).performClick();
        assertEquals(3, runs);

        // Back: a threshold of 0 turns the back ad off; otherwise every ad_total_back_count-th press shows it.
        AppConfig.putInt("ad_total_back_count", 0);
        // A threshold of 0 runs done at once and leaves ad_back_count at 1.
        gate.showBackAd(activity, done);
        assertEquals(4, runs);
        assertEquals(1, AppConfig.getInt("ad_back_count", 1));
        AppConfig.putInt("ad_total_back_count", 2);
        // With threshold 2 the first press runs at once, and the second shows the dialog, holds
        // done and sets ad_back_count to 1.
        gate.showBackAd(activity, done);
        assertEquals(5, runs);
        gate.showBackAd(activity, done);
        assertEquals(5, runs);
        assertTrue(Admob_Full_AD_New.dialog.isShowing());
        assertEquals(1, AppConfig.getInt("ad_back_count", 0));
        // A press while the dialog shows goes on at once, and the dialog on screen still closes.
        Dialog shown = Admob_Full_AD_New.dialog;
        gate.showBackAd(activity, done);
        assertEquals(6, runs);
        shown.findViewById(R.id.close_btn).performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void homeNativeAdLoadFailsAndThePlaceholderGoes() {
        // create() only: the native loader's listener must already belong to this screen, and the
        // placeholder shows until the load ends.
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).create().get();
        assertTrue(Splash_Screen.admobNativeLoader.listener instanceof FirstActivityAdListener);
        assertEquals(View.VISIBLE, home.adLoadingView.getVisibility());

        // Once the looper runs the load has failed, so the placeholder is gone, no native ad is
        // kept and nothing is added to the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.adLoadingView.getVisibility());
        assertNull(Splash_Screen.admobNativeLoader.nativeAd);
        assertEquals(0, home.adContainer.getChildCount());
    }
}
