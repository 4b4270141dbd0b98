/*
 * Row type codes for the history list, 0 to 11 in declaration order; SECTION and COMING_SOON_ITEM
 * carry different numbers here than in ItemViewType.
 */
package app.medhistory.sections;

public enum ItemType {
    ITEM(0),
    SECTION_DIVIDER(1),
    FOOTER(2),
    EMPTY_ITEM(3),
    COMING_SOON_ITEM(4),
    SECTION(5),
    SECTION_HEADER(6),
    FAMILY_MEMBERS(7),
    PAST_CONDITIONS_SECTION(8),
    SOCIAL_HISTORY_SECTION(9),
    BODY_MEASUREMENTS_SECTION(10),
    DIAGNOSTIC_TESTS(11);

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
