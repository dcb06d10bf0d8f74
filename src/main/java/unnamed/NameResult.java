/*
 * A plain pair of strings, filled and read directly through public fields.
 */
package unnamed;

/**
 * One row of a portal search result: the text shown and the value sent back.
 */
public class NameResult {
    public String name;
    public String value;
}
