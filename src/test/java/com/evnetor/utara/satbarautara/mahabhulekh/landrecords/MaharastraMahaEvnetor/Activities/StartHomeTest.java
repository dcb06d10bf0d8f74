/*
 * End-to-end Robolectric tests of launch and the home screen: splash to privacy policy to
 * FirstActivity, the no-internet dialog, where each home button leads and push-token registration.
 * WebServiceStub starts once for the class and serves the configuration the splash loads into
 * AppConfig, so the values asserted come from it. Some of this work finishes off the main thread,
 * so waitFor polls by idling the main looper and sleeping instead of idling once.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Admob_Full_AD_New;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Coders.Calculator_Activity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Villages.StateViseList_Activity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.exit.RecommandedAppsActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.fuelprice.FuelPriceActivity;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.news.News_Pager_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import unnamed.AppConfig;
import webstub.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    @BeforeClass
    public static void server() throws Exception {
        WebServiceStub.start();
    }

    /**
     * Up to 500 rounds of idle plus a 20 ms sleep, about 10 s, then it fails with "timed out"; the
     * condition is read once more after the loop, so a success on the last round still passes.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static Intent next(Activity activity) throws Exception {
        // peek leaves the intent queued; getNextStartedActivity then takes it, so a later next()
        // only sees newer starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startReachesHomeWithTheServedConfiguration() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Intent privacy = next(splash);
        assertEquals(Privacypolicy_Action.class.getName(), privacy.getComponent().getClassName());
        // The served configuration sets no static-ad path, so tapping that layout opens nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        splash.findViewById(R.id.rl_static_layout_12).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // These values come from the stub's served configuration.
        assertEquals("0", AppConfig.getString("Mediation", ""));
        assertEquals("stub-interstitial-1", AppConfig.getString("google_app_full", ""));
        assertEquals(3, AppConfig.getInt("ad_count", 0));
        assertEquals(2, AppConfig.getInt("minute", 0));

        // The splash's intent is passed on so the policy screen gets its extras.
        Activity policy = Robolectric.buildActivity(Privacypolicy_Action.class, privacy).setup().get();
        policy.findViewById(R.id.btn_privacy_continue).performClick();
        Intent home = next(policy);
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, home).setup().get();
        assertEquals("7/12 and 8A Utara", ((Button) first.findViewById(R.id.home_land)).getText().toString());
    }

    @Test
    public void noInternetDialogRetriesUntilOnline() throws Exception {
        // The online network is kept so it can be restored before the last retry.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Settings opens the wireless settings and leaves the dialog up.
        dialog.findViewById(R.id.action_settings).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());

        // Retrying while offline closes this dialog and shows a new instance.
        dialog.findViewById(R.id.yes).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(dialog, again);
        assertFalse(dialog.isShowing());
        assertTrue(again.isShowing());

        // With the network back, the next retry goes on to the privacy screen.
        shadowOf(cm).setActiveNetworkInfo(online);
        again.findViewById(R.id.yes).performClick();
        assertEquals(Privacypolicy_Action.class.getName(), next(splash).getComponent().getClassName());
    }

    /**
     * When the click starts nothing, the forward ad gate is holding the navigation behind its
     * dialog, and closing it releases the start; if the dialog is null as well, this throws.
     */
    static Intent tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(activity).peekNextStartedActivity() == null) {
            // Every ad_count-th forward tap shows the house-ad dialog; its close button goes on.
            Admob_Full_AD_New.dialog.findViewById(R.id.close_btn).performClick();
        }
        return next(activity);
    }

    @Test
    public void eachHomeControlOpensItsScreen() throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Each pair is a button id and the activity it must start. The taps run in order on one
        // home screen, so the gate's counter keeps counting across them and its dialog turns up on
        // some taps.
        Object[][] controls = {
                {R.id.home_land, LandActivity.class}, {R.id.home_states, State_Activity.class},
                {R.id.home_village_maps, StateViseList_Activity.class}, {R.id.home_dictionary, Dictionary_Activity.class},
                {R.id.home_calculator, Calculator_Activity.class}, {R.id.home_fuel_price, FuelPriceActivity.class},
                {R.id.home_news, News_Pager_Activity.class}, {R.id.home_more_apps, RecommandedAppsActivity.class}};
        for (Object[] control : controls) {
            Intent intent = tap(home, (Integer) control[0]);
            assertEquals(((Class<?>) control[1]).getName(), intent.getComponent().getClassName());
            // The news button must also pass pos "0".
            if (control[1] == News_Pager_Activity.class) {
                assertEquals("0", intent.getStringExtra("pos"));
            }
        }
    }

    @Test
    public void tokenRegistrationStoresTheApiKey() throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        android.content.SharedPreferences gcm = home.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // Registration finishes asynchronously against the stub, so the test waits for a stored
        // api_key before it reads device_token.
        waitFor(() -> !gcm.getString("api_key", "").isEmpty());
        String token = gcm.getString("device_token", "");
        assertNotNull(token);
        assertFalse(token.isEmpty() || token.equals("1234"));
    }
}
