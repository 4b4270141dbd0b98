/*
 * Marker interface that only inherits cancelAll and cancelTask from Cancellable.
 */
package app.booking2;

public interface CancellableReferral extends Cancellable {}
