package unnamed;

/**
 * Marks an ad row in a list of items.
 */
public class AdItem {
}
