package app.booking2;

import app.webservice.api.SurveyApi;
import app.appointment.binding.SchedulerProvider;

/**
 * Builds a new FeedbackSubmitter on every get(). The survey api and schedulers are fetched from
 * their providers at that moment.
 */
public final class ClientProviderFactory implements z.a.a {
    public final z.a.a<SurveyApi> clientProvider;
    public final z.a.a<SchedulerProvider> schedulersProvider;

    public ClientProviderFactory(z.a.a<SurveyApi> clientProvider, z.a.a<SchedulerProvider> schedulersProvider) {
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
