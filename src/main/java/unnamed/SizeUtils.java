/*
 * Preset banner sizes given as width and height, plus lookup by name. fromName compares names
 * without regard to case against the six presets. An unknown or null name yields a new 0 by 0 size
 * named "custom", because equalsIgnoreCase(null) is false.
 */
package unnamed;

public class SizeUtils {
    public static final BannerSize STANDARD = new BannerSize(320, 50, "standard");
    public static final BannerSize LARGE = new BannerSize(320, 100, "large");
    public static final BannerSize MEDIUM = new BannerSize(300, 250, "medium");
    public static final BannerSize FULL = new BannerSize(468, 60, "full");
    public static final BannerSize LEADERBOARD = new BannerSize(728, 90, "leaderboard");
    public static final BannerSize SMART = new BannerSize(-1, 50, "smart");

    public static BannerSize of(int width, int height) {
        return new BannerSize(width, height, "custom");
    }

    public static BannerSize fromName(String name) {
        // For example, "Large" matches the 320 by 100 preset, and the shared static object is
        // returned rather than a new one.
        for (BannerSize size : new BannerSize[] {STANDARD, LARGE, MEDIUM, FULL, LEADERBOARD, SMART}) {
            if (size.name.equalsIgnoreCase(name)) {
                return size;
            }
        }
        return of(0, 0);
    }
}
