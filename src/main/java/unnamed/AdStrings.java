/*
 * Maps ad type codes 1, 2 and 3 to readable names and any other code to Unknown. sanitizePlacement
 * only trims whitespace.
 */
package unnamed;

public class AdStrings {

    public static String typeName(int adType) {
        switch (adType) {
            case 1: return "Static Interstitial";
            case 2: return "Video Interstitial";
            case 3: return "Rewarded Video";
            default: return "Unknown";
        }
    }

    public static String sanitizePlacement(String placement) {
        return placement.trim();
    }
}
