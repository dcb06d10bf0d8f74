/*
 * buildUrl only concatenates, so a path needs its own leading slash: buildUrl("/news") gives BASE
 * followed by /news.
 */
package unnamed;

/**
 * The app's own web API: one base for every endpoint.
 */
public class ApiUrls {
    public static final String BASE = "https://api.ads-config.example/api";

    public static String buildUrl(String path) {
        return BASE + path;
    }
}
