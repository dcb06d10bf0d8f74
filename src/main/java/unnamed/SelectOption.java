/*
 * Label and value pair, kept public and mutable; LandActivity.villages holds these, as
 * LandRulesTest shows.
 */
package unnamed;

/**
 * One option of a portal select: its label and its value.
 */
public class SelectOption {
    public String name;
    public String value;

    public SelectOption(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
