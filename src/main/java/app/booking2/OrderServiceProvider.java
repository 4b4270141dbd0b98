/*
 * Injection provider that creates a PaymentRepositoryImpl on every get. It passes in the
 * NoNetworkListener, PaymentApi and SchedulerProvider taken from its three providers.
 */
package app.booking2;

import app.webservice.api.PaymentApi;
import app.ui.tags.NoNetworkListener;
import app.appointment.binding.SchedulerProvider;

import javax.inject.Provider;

public final class OrderServiceProvider implements Provider {
    public final Provider<NoNetworkListener> repositoryProvider;
    public final Provider<PaymentApi> serviceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public OrderServiceProvider(Provider<NoNetworkListener> repositoryProvider, Provider<PaymentApi> serviceProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // The local names do not match the types: networkTask holds the listener and repository
        // holds the API. The arguments must stay in listener, API, scheduler order to match the
        // constructor.
        NoNetworkListener networkTask = this.repositoryProvider.get();
        PaymentApi repository = this.serviceProvider.get();
        SchedulerProvider scheduler = this.schedulerProvider.get();
        return new PaymentRepositoryImpl(networkTask, repository, scheduler);
    }
}
