/*
 * Empty value type stored in AdsController.instances.
 */
package unnamed;

public class AdsInstance {
}
