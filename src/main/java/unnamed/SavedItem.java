/*
 * Plain holder that callers fill from one saved-record row; every field is public and set
 * directly.
 */
package unnamed;

/**
 * One row of table saved; url is the photo column.
 */
public class SavedItem {
    public int id;
    public String name;
    public String dist;
    public String tah;
    public String vil;
    public String type;
    public String url;
}
