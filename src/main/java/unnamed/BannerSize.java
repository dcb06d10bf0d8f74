/*
 * Immutable banner width and height with a name. showPopup treats negative dimensions as full
 * screen.
 */
package unnamed;

public class BannerSize {

    public final transient String name;
    public final int width;
    public final int height;

    public BannerSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
