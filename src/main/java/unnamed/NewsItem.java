/*
 * Public string fields for one article. NewsAdapter reads title, source, imageUrl and language;
 * the rest only travel with the item.
 */
package unnamed;

import java.io.Serializable;

/**
 * One news entry as read from the news API. It travels in intent extras, so it is Serializable.
 */
public class NewsItem implements Serializable {
    public String title, languageId, shortDescription, link, imageUrl, created, categoryName, source,
            language, description;
}
