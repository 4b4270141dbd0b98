package app.medhistory.sections;

/**
 * Base data for any type of history section.
 *
 */
public abstract class SectionBase {

    /**
     * Stays null until a subclass constructor or a caller sets it.
     */
    public HistoryCategory category;
}
