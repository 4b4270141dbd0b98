/*
 * Marker interface with no members beyond those inherited from Cancellable.
 */
package app.booking2;

public interface CancellablePatient extends Cancellable {

}
