/*
 * List row that always reports FOOTER and carries no data.
 */
package app.medhistory.sections;

public class FooterItem implements ListItem {
    @Override
    public ItemType getType() {
        return ItemType.FOOTER;
    }
}
