/*
 * A static setter taking the schedule's start and end as strings.
 */
package unnamed;

/**
 * The native-ad time window from the ad configuration; nothing reads it.
 */
public class NativeAdSchedule {

    public static void setSchedule(String start, String end) {
    }
}
