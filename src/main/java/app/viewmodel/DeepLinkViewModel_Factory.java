/*
 * Supplies DeepLinkViewModel instances for dependency injection. It keeps one
 * javax.inject.Provider per constructor argument, and on each get() it asks every provider for a
 * value and passes the values in constructor order. No instance is cached, so each get() returns a
 * new view model built from whatever the providers hand out at that moment.
 */
package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.SocialHistorySource;
import app.navigation.deeplink.AppointmentNavigation;
import app.navigation.deeplink.DeepLinkSource;

import io.reactivex.disposables.CompositeDisposable;

public final class DeepLinkViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<DeepLinkSource> deepLinkingProcessorProvider;
    public final javax.inject.Provider<AppointmentNavigation> deepLinkNavigatorProvider;
    public final javax.inject.Provider<SocialHistorySource> userIndependentDataManagerProvider;
    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;
    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;

    public DeepLinkViewModel_Factory(javax.inject.Provider<DeepLinkSource> deepLinkingProcessorProvider, javax.inject.Provider<AppointmentNavigation> deepLinkNavigatorProvider, javax.inject.Provider<SocialHistorySource> userIndependentDataManagerProvider, javax.inject.Provider<ReferralStateHolder> factoryProvider, javax.inject.Provider<CompositeDisposable> disposablesProvider) {
        this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
        this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
        this.userIndependentDataManagerProvider = userIndependentDataManagerProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the DeepLinkViewModel constructor exactly. The
        // ReferralStateHolder from factoryProvider goes in as the fourth argument, between the
        // data source and the CompositeDisposable.
        return new DeepLinkViewModel(deepLinkingProcessorProvider.get(),
                deepLinkNavigatorProvider.get(),
                userIndependentDataManagerProvider.get(),
                factoryProvider.get(),
                disposablesProvider.get());
    }
}
