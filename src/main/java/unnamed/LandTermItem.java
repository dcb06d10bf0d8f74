/*
 * A dictionary entry with term, description and note; LandTermAdapter shows only the first two.
 */
package unnamed;

public class LandTermItem {
    public String term;
    public String description;
    public String note;
}
