/*
 * FirstActivity's timed runnable skips its show while this static flag is true; it defaults to
 * false.
 */
package unnamed;

/**
 * Whether a full-screen ad is on screen now.
 */
public class AdShowingState {
    public static boolean isShowing;
}
