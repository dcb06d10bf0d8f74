/*
 * Has no fields or methods; the ad settings in use are read through AppConfig.
 */
package unnamed;

public class AdsConfig {
}
