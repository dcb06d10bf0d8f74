/*
 * Checks, under Robolectric, that the app runs with MyApplication as its Application and that the
 * package's launch intent names Splash_Screen. It then builds that activity from the same launch
 * intent and asserts that two views from its layout exist. A changed launcher entry, application
 * class or splash layout fails here.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities.Splash_Screen;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherStartsThroughMyApplicationAndShowsTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // The runner creates the application class declared in the manifest, so this checks the
        // manifest's application entry.
        assertTrue(app instanceof MyApplication);
        // getLaunchIntentForPackage returns null when no activity is declared as the launcher, and
        // the next line then fails by dereferencing it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_Screen.class.getName(), launch.getComponent().getClassName());
        // setup() runs the whole create, start and resume cycle, so the content view is inflated
        // before findViewById is called.
        Activity splash = Robolectric.buildActivity(Splash_Screen.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.rl_static_layout_12));
        assertNotNull(splash.findViewById(R.id.img_header));
    }
}
