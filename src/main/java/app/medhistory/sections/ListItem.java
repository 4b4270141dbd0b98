/*
 * Contract that every history list row implements by reporting its ItemType.
 */
package app.medhistory.sections;

public interface ListItem {
    ItemType getType();
}
