/*
 * Provider that creates a new FeedbackSubmitter on each get() call from a SurveyApi and a
 * SchedulerProvider, both obtained from the injected providers at call time; no instance is kept
 * between calls.
 */
package app.booking2;

import app.webservice.api.SurveyApi;
import app.appointment.binding.SchedulerProvider;

public final class ClientProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SurveyApi> clientProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    public ClientProviderFactory(javax.inject.Provider<SurveyApi> clientProvider, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        this.clientProvider = clientProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return new FeedbackSubmitter(
                clientProvider.get(),
                schedulersProvider.get()
        );
    }
}
