/*
 * Provider that builds a new BrazeUserUpdater on each get call, passing the Appboy instance the
 * injected provider returns at that moment.
 */
package analytics.braze;

import javax.inject.Provider;

import com.appboy.Appboy;

public final class BrazeUserUpdaterFactory implements Provider<BrazeUserUpdater> {
    public final Provider<Appboy> appboyProvider;

    public BrazeUserUpdaterFactory(Provider<Appboy> provider) {
        this.appboyProvider = provider;
    }

    @Override
    public BrazeUserUpdater get() {
        return new BrazeUserUpdater(this.appboyProvider.get());
    }
}
