/*
 * Static, so one flag is shared by every screen; it starts false.
 */
package unnamed;

/**
 * Whether Admob_Full_AD_New's house-ad dialog is up.
 */
public class AdState {
    public static boolean dialogShowing;
}
