/*
 * Eager singleton holding one mutable AdsController reference, which is null until something
 * assigns it.
 */
package unnamed;

public class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();
    public AdsController controller;

    public static AdsRegistry getInstance() {
        return instance;
    }
}
