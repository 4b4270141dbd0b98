/*
 * A third set of row codes; here TYPE_SECTION is 1 and TYPE_SECTION_DIVIDER is 2, unlike
 * ItemViewType, so codes from the two enums must not be mixed.
 */
package app.medhistory.viewtype;

public enum ViewType {
    TYPE_ITEM(0),
    TYPE_SECTION(1),
    TYPE_SECTION_DIVIDER(2),
    TYPE_FOOTER(3),
    TYPE_EMPTY_ITEM(4),
    TYPE_NHS_REPEAT_SECTION(5),
    TYPE_SECTION_HEADER(6);

    private final int value;

    ViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
