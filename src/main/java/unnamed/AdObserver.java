package unnamed;

/**
 * Marker for the ad managers.
 */
public interface AdObserver {
}
