/*
 * Holds a name and a map of ready ads keyed by string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DebugContext {
    public String name;
    public final Map<String, AdHolder> readyAds = new HashMap<>();

    public String getName() {
        return name;
    }
}
