/*
 * List row that always reports SECTION_HEADER and carries no data.
 */
package app.medhistory.sections;

public class SectionHeaderItem implements ListItem {
    @Override
    public ItemType getType() {
        return ItemType.SECTION_HEADER;
    }
}
