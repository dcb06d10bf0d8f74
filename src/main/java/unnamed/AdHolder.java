/*
 * Plain mutable record taken by AdController.showDebugAd: an int type, a string key and a
 * DebugContext.
 */
package unnamed;

public class AdHolder {
    public int type;
    public String key;
    public DebugContext debugContext;
}
