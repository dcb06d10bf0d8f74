/*
 * Public fields for one recommended app; RecommendedAppsAdapter reads name, icon and link.
 */
package unnamed;

public class RecommendedApp {
    public String name;
    public String icon;
    public String icon2;
    public String icon3;
    public String link;
    public String type;
}
