/*
 * The five history groupings that sections and section rows are tagged with.
 */
package app.medhistory.sections;

public enum HistoryCategory {
    CURRENT_CONDITIONS,
    PAST_CONDITIONS,
    CURRENT_MEDICATION,
    ALLERGIES,
    FAMILY_HISTORY
}
