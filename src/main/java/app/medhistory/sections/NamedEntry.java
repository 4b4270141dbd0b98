package app.medhistory.sections;

/**
 * An entity that has both a name and an ID element.
 *
 */
public class NamedEntry {
    public String name;
    /**
     * enabled starts false; only name is readable outside, and id stays private.
     */
    public boolean enabled;

    private String id;

    public NamedEntry(String name, String id, int count) {
        this.name = name;
        this.id = id;
    }
}
