package unnamed;

/**
 * The native-ad time window from the ad configuration.
 */
public class NativeAdSchedule {
    public static String startTime;
    public static String endTime;

    public static void setSchedule(String start, String end) {
        startTime = start;
        endTime = end;
    }
}
