/*
 * SECTION list row tagged with a history category and an optional title.
 */
package app.medhistory.sections;

public class SectionItem implements ListItem {
    public HistoryCategory category;
    public String title = null;

    @Override
    public ItemType getType() {
        return ItemType.SECTION;
    }
}
