/*
 * Marker interface that adds no methods to Cancellable's cancelAll and cancelTask.
 */
package app.booking2;

public interface CancellableBooking extends Cancellable {}
