/*
 * Receives AdController's failures: onFailedToLoad after a load and onFailedToShow after a show
 * attempt.
 */
package unnamed;

public interface AdEventListener {
    void onFailedToLoad(AdError adError);

    void onFailedToShow(AdError adError);
}
