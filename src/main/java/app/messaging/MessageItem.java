package app.messaging;

/**
 * A row of the prescriptions list. The adapter asks each question in turn and the first true
 * answer picks the row's layout; a row answering false to all is a plain item.
 */
public interface MessageItem {
    boolean isSection();

    boolean isSectionDivider();

    boolean isFooter();

    boolean isEmptyItem();

    boolean isNhsRepeatSection();

    boolean isSectionHeader();
}
