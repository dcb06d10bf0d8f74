/*
 * A callback type that BaseAdFragment implements to hear of banner failures.
 */
package unnamed;

public interface BannerListener extends AdCallbacks.AdCallback {
}
