package app.messaging;

/**
 * A row of the uploads list. The adapter asks each question in turn and the first true answer
 * picks the row's layout; a row answering false to all is a plain item.
 */
public interface ListItem {
    boolean isSectionDivider();

    boolean isEmpty();

    boolean isFooter();

    boolean isSection();

    boolean isComingSoon();

    boolean isSectionHeader();

    /**
     * Whether tapping the row opens its details.
     */
    boolean isClickable();
}
