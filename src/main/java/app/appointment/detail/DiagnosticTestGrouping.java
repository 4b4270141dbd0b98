/*
 * Stateless class passed to DiagnosticTestGrouper, which only checks it is non-null.
 */
package app.appointment.detail;

public final class DiagnosticTestGrouping {

}
