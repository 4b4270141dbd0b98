/*
 * Marker interface that adds nothing beyond Cancellable.
 */
package app.booking2;

public interface HealthConcernsRepository extends Cancellable
{
}
