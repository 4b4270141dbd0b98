/*
 * A label with a hidden flag that starts false.
 */
package app.medhistory.sections;

public class LabelledItem {
    public String label;
    public boolean hidden = false;
}
