/*
 * Holds a label and whether it is selected.
 */
package app.medhistory.selection;

public class SelectionState {

    public boolean selected;
    public String label;
}
