package app.medhistory.viewtype;

/**
 * The prescription row that the list is built with.
 */
public class PrescriptionItem extends PrescriptionEntry {
}
