/*
 * Chainable contract for recording whether cancellation came under 12 hours and its reason code.
 */
package app.analytics;

public interface CancellationEventBuilder extends EventBuilder {
    CancellationEventBuilder setCancelledWithReason(boolean lessThan12Hours, String cancellationReasonCode);
}
