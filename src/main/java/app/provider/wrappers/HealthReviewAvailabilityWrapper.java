/*
 * Forwards the health review availability request to the wrapped HealthReviewApi. On every call it
 * attaches a new FlowableRetryFunction through retryWhen, so failures go through that retry policy
 * before reaching the subscriber.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.DcaHealthReviewAvailability;

import app.network.rx.retry.FlowableRetryFunction;

import app.webservice.api.HealthReviewApi;

import io.reactivex.Single;

public class HealthReviewAvailabilityWrapper extends DelegatingWrapper<HealthReviewApi> implements HealthReviewApi {
    public HealthReviewAvailabilityWrapper(HealthReviewApi healthReviewApi) {
        super(healthReviewApi);
    }

    @Override
    public Single<DcaHealthReviewAvailability> getHealthReviewAvailability() {
        return this.delegate.getHealthReviewAvailability().retryWhen(new FlowableRetryFunction());
    }
}
