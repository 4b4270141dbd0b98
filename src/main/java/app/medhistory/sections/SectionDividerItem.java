/*
 * List row that always reports SECTION_DIVIDER and carries no data.
 */
package app.medhistory.sections;

public class SectionDividerItem implements ListItem {
    @Override
    public ItemType getType() {
        return ItemType.SECTION_DIVIDER;
    }
}
