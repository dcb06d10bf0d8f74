/*
 * Base row type whose subclasses each supply one layout resource.
 */
package unnamed;

/**
 * A row of StickyHeaderViewAdapter; its layout is also its view type.
 */
public abstract class ListItem {
    public abstract int getLayoutId();
}
