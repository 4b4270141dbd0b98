/*
 * Contract for asking whether a postcode is served, with the answer delivered asynchronously as a
 * boolean.
 */
package app.booking2;

import io.reactivex.Single;

public interface AvailabilityChecker {
    Single<Boolean> checkAvailability(String postCode);
}
