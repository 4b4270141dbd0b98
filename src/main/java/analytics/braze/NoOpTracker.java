/*
 * Empty class with no fields or methods; TrackerFactory creates its instances.
 */
package analytics.braze;

public final class NoOpTracker {
}
