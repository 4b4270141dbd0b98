package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.SocialHistorySource;
import app.navigation.deeplink.AppointmentNavigation;
import app.navigation.deeplink.DeepLinkSource;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Each get() creates a separate DeepLinkViewModel with freshly fetched dependencies.
 */
public final class DeepLinkViewModel_Factory implements z.a.a {
    public final z.a.a<DeepLinkSource> deepLinkingProcessorProvider;
    public final z.a.a<AppointmentNavigation> deepLinkNavigatorProvider;
    public final z.a.a<SocialHistorySource> userIndependentDataManagerProvider;
    public final z.a.a<ReferralStateHolder> factoryProvider;
    public final z.a.a<CompositeDisposable> disposablesProvider;

    public DeepLinkViewModel_Factory(z.a.a<DeepLinkSource> deepLinkingProcessorProvider, z.a.a<AppointmentNavigation> deepLinkNavigatorProvider, z.a.a<SocialHistorySource> userIndependentDataManagerProvider, z.a.a<ReferralStateHolder> factoryProvider, z.a.a<CompositeDisposable> disposablesProvider) {
        this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
        this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
        this.userIndependentDataManagerProvider = userIndependentDataManagerProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // Order must match the constructor: deep-link source, navigator, social history source,
        // referral state holder, disposables.
        return new DeepLinkViewModel(deepLinkingProcessorProvider.get(),
                deepLinkNavigatorProvider.get(),
                userIndependentDataManagerProvider.get(),
                factoryProvider.get(),
                disposablesProvider.get());
    }
}
