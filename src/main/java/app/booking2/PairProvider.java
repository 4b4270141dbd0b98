/*
 * Injection provider that builds a new VerificationRepositoryImpl on every get from a
 * VerificationStatusApi and a SchedulerProvider.
 */
package app.booking2;

import app.webservice.api.VerificationStatusApi;
import app.appointment.binding.SchedulerProvider;

import javax.inject.Provider;

public final class PairProvider implements Provider {
    public final Provider<VerificationStatusApi> sessionProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public PairProvider(Provider<VerificationStatusApi> sessionProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Despite its name, sessionProvider supplies the API client. The constructor takes the
        // client before the scheduler.
        VerificationStatusApi session = this.sessionProvider.get();
        SchedulerProvider scheduler = this.schedulerProvider.get();
        return new VerificationRepositoryImpl(session, scheduler);
    }
}
