/*
 * Provider that wraps a fresh tracker from the injected provider in a new HomepageEventBuilder on
 * each get.
 */
package app.analytics;

import app.booking2.AmplitudeTracker;

import javax.inject.Provider;

public final class EventClientFactory implements Provider {
    public final Provider<AmplitudeTracker> provider;

    public EventClientFactory(Provider<AmplitudeTracker> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new HomepageEventBuilder(this.provider.get());
    }
}
