/*
 * Fetches the verification status from VerificationStatusApi as a Single and retries it through
 * FlowableRetryFunction. The request runs on a new-thread scheduler and the result is delivered on
 * the main scheduler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaGetVerification;

import app.webservice.api.VerificationStatusApi;
import app.network.rx.retry.FlowableRetryFunction;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.Single;

public class VerificationRepositoryImpl implements VerificationSource {
    public VerificationStatusApi api;
    public SchedulerProvider schedulers;

    public VerificationRepositoryImpl(VerificationStatusApi api, SchedulerProvider schedulers) {
        this.api = api;
        this.schedulers = schedulers;
    }

    @Override
    public Single<DcaGetVerification> getVerification() {
        // subscribeOn acts on the subscription wherever it sits in the chain. Placed after
        // observeOn, it still moves the request off the caller's thread while results stay on the
        // main scheduler.
        return api.getVerificationStatus()
                .retryWhen(new FlowableRetryFunction())
                .observeOn(schedulers.getMainScheduler())
                .subscribeOn(schedulers.getNewThreadScheduler());
    }
}
