/*
 * instances is one static map shared by all controllers and keyed by string, while state belongs
 * to each instance.
 */
package unnamed;

import java.util.HashMap;

public class AdsController {
    public static final HashMap<String, AdsInstance> instances = new HashMap<>();
    public int state;
}
