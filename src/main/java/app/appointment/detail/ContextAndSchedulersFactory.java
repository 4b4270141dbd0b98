/*
 * Provider that builds a new ContextAndSchedulers on every get call from its two source providers.
 */
package app.appointment.detail;

import android.content.Context;

import javax.inject.Provider;

import app.appointment.binding.SchedulerProvider;

public final class ContextAndSchedulersFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<SchedulerProvider> schedulerProviderSource;

    public ContextAndSchedulersFactory(Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProviderSource) {
        this.contextProvider = contextProvider;
        this.schedulerProviderSource = schedulerProviderSource;
    }

    public ContextAndSchedulers get() {
        // Both providers are queried on each call, so the result holds whatever instances they
        // return at that moment.
        return new ContextAndSchedulers(this.contextProvider.get(), this.schedulerProviderSource.get());
    }
}
