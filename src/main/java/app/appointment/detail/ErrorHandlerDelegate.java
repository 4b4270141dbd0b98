/*
 * Class with no members; RxErrorHandler only requires its instance to be non-null.
 */
package app.appointment.detail;

public final class ErrorHandlerDelegate {
}
