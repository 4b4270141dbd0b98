/*
 * List row of EMPTY_ITEM type that carries the message to show.
 */
package app.medhistory.sections;

public class EmptyItem implements ListItem {

    public String message;

    @Override
    public ItemType getType() {
        return ItemType.EMPTY_ITEM;
    }
}
