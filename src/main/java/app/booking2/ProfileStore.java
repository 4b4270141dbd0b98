/*
 * Adds no members of its own, only Cancellable's cancelAll and cancelTask, which SimpleLoader
 * implements.
 */
package app.booking2;

public interface ProfileStore extends Cancellable {
}
