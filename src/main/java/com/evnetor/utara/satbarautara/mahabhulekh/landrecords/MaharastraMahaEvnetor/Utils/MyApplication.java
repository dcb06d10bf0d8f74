/*
 * Applies the saved language before the application's resources are used, then starts the shared
 * preference, initializer and ad helpers. attachBaseContext reads the stored language code,
 * defaulting to "en", and gives the base context that locale. onCreate then sets
 * AppConfig.preferences, runs AppInitializer and the Mobile Ads SDK, and builds two static ad
 * helpers that other classes read through this class.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.AppOpenManager;
import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Ads.Custom_Full_Ad_Timer;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

import unnamed.AppConfig;
import unnamed.AppInitializer;

public class MyApplication extends Application {

    /**
     * Static ad helpers, built once in onCreate; they are null before onCreate has run.
     */
    public static AppOpenManager appOpenManager;
    public static Custom_Full_Ad_Timer fullAdTimer;

    @Override
    public void attachBaseContext(Context base) {
        // Writing the value straight back stores "en" on first launch, so the key exists for later
        // reads.
        String defLang = PreferenceManager.getDefaultSharedPreferences(base).getString("Locale.Helper.Selected.Language", "en");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Locale.Helper.Selected.Language", defLang);
        editor.apply();

        // Built from the language code alone, with no country part.
        Locale locale = new Locale(defLang);

            // On API 24 and up, a new context carrying the changed configuration is attached.
            // Older versions change the base resources' configuration in place with
            // updateConfiguration and attach the base context itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                Locale.setDefault(locale);

                Configuration configuration = base.getResources().getConfiguration();
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);

                Context context = base.createConfigurationContext(configuration);

                super.attachBaseContext(context);
            } else {

                Locale.setDefault(locale);

                Resources resources = base.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                configuration.setLayoutDirection(locale);

                resources.updateConfiguration(configuration, resources.getDisplayMetrics());

                super.attachBaseContext(base);
            }

        // Runs after super.attachBaseContext in both branches, so the application already has its
        // base context when MultiDex installs.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate, before AppInitializer and the ad helpers below are created.
        AppConfig.preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        AppInitializer.initialize(this);
        // The completion listener is empty, so nothing here waits for the SDK to finish
        // initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        appOpenManager = new AppOpenManager(this);
        fullAdTimer = new Custom_Full_Ad_Timer(this);

    }


}
