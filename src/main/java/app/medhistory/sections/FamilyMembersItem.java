/*
 * FAMILY_MEMBERS list row holding a name, a relation and whether any members exist.
 */
package app.medhistory.sections;

public class FamilyMembersItem implements ListItem {

    public String name;
    public String relation;
    public boolean hasMembers;

    @Override
    public ItemType getType() {
        return ItemType.FAMILY_MEMBERS;
    }
}
