/*
 * Enum of list row kinds, each with a fixed integer code from getValue; here the codes 0 to 6
 * follow declaration order.
 */
package app.medhistory.itemtype;

public enum ItemViewType {
    TYPE_ITEM(0),
    TYPE_SECTION_DIVIDER(1),
    TYPE_FOOTER(2),
    TYPE_EMPTY_ITEM(3),
    TYPE_SECTION(4),
    TYPE_COMING_SOON_ITEM(5),
    TYPE_SECTION_HEADER(6);

    private final int value;

    ItemViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
