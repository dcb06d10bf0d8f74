/*
 * Plain mutable holder with three text fields and one image resource id.
 */
package unnamed;

/**
 * A web-link card of NativeAdListAdapter: a state's portal in State_Activity.
 */
public class WebLinkItem {
    public String title;
    public String url;
    public int imageResId;
    public String label;
}
