package app.booking2;

import android.content.Context;

import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.EmptyEvent;
import app.patientapi.AuthService;
import app.webservice.api.BrazeAttributesApi;
import app.webservice.api.PatientInfoApi;
import app.webservice.api.SuperPropertiesApi;
import app.webservice.api.TokenApi;
import app.storage.preferences.PreferenceStores;
import app.storage.preferences.verification.VerificationStore;
import app.appointment.binding.SchedulerProvider;
import app.signalr.NotificationHubManager;
import app.store.ReactiveStore;
import app.analytics.LoginEvents;

/**
 * Builds a BookingPresenter from eighteen providers. The argument order in get() must match the
 * BookingPresenter constructor. Each provider field is public and final, so it cannot be replaced
 * after construction.
 */
public final class SessionPresenterFactory implements z.a.a {
    public final z.a.a<Context> contextProvider;
    public final z.a.a<ReactiveStore> cacheProvider;
    public final z.a.a<LoadingState> loadingStateProvider;
    public final z.a.a<PromoBannerStore> promoBannerStoreProvider;
    public final z.a.a<FingerprintGateway> fingerprintGatewayProvider;
    public final z.a.a<VerificationStore> verificationStoreProvider;
    public final z.a.a<PreferenceStores> preferenceStoresProvider;
    public final z.a.a<AmplitudeTracker> amplitudeTrackerProvider;
    public final z.a.a<BrazeUserUpdater> brazeUserUpdaterProvider;
    public final z.a.a<EmptyEvent> emptyEventProvider;
    public final z.a.a<AuthService> authServiceProvider;
    public final z.a.a<NotificationHubManager> notificationHubManagerProvider;
    public final z.a.a<TokenApi> tokenApiProvider;
    public final z.a.a<PatientInfoApi> patientInfoApiProvider;
    public final z.a.a<SuperPropertiesApi> superPropertiesApiProvider;
    public final z.a.a<BrazeAttributesApi> brazeAttributesApiProvider;
    public final z.a.a<SchedulerProvider> schedulerProvider;
    public final z.a.a<LoginEvents> loginEventsProvider;

    /**
     * Only stores the providers. Nothing is requested from them until get() runs, so building this
     * factory does not need any dependency to be ready.
     */
    public SessionPresenterFactory(z.a.a<Context> contextProvider, z.a.a<ReactiveStore> cacheProvider, z.a.a<LoadingState> loadingStateProvider, z.a.a<PromoBannerStore> promoBannerStoreProvider, z.a.a<FingerprintGateway> fingerprintGatewayProvider, z.a.a<VerificationStore> verificationStoreProvider, z.a.a<PreferenceStores> preferenceStoresProvider, z.a.a<AmplitudeTracker> amplitudeTrackerProvider, z.a.a<BrazeUserUpdater> brazeUserUpdaterProvider, z.a.a<EmptyEvent> emptyEventProvider, z.a.a<AuthService> authServiceProvider, z.a.a<NotificationHubManager> notificationHubManagerProvider, z.a.a<TokenApi> tokenApiProvider, z.a.a<PatientInfoApi> patientInfoApiProvider, z.a.a<SuperPropertiesApi> superPropertiesApiProvider, z.a.a<BrazeAttributesApi> brazeAttributesApiProvider, z.a.a<SchedulerProvider> schedulerProvider, z.a.a<LoginEvents> loginEventsProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.promoBannerStoreProvider = promoBannerStoreProvider;
        this.fingerprintGatewayProvider = fingerprintGatewayProvider;
        this.verificationStoreProvider = verificationStoreProvider;
        this.preferenceStoresProvider = preferenceStoresProvider;
        this.amplitudeTrackerProvider = amplitudeTrackerProvider;
        this.brazeUserUpdaterProvider = brazeUserUpdaterProvider;
        this.emptyEventProvider = emptyEventProvider;
        this.authServiceProvider = authServiceProvider;
        this.notificationHubManagerProvider = notificationHubManagerProvider;
        this.tokenApiProvider = tokenApiProvider;
        this.patientInfoApiProvider = patientInfoApiProvider;
        this.superPropertiesApiProvider = superPropertiesApiProvider;
        this.brazeAttributesApiProvider = brazeAttributesApiProvider;
        this.schedulerProvider = schedulerProvider;
        this.loginEventsProvider = loginEventsProvider;
    }

    /**
     * Every call builds a new BookingPresenter and asks each provider for its value at that
     * moment, so two calls may receive different instances. Each value is cast to its declared
     * type, so a provider that yields another type throws ClassCastException here.
     */
    @Override
    public Object get() {
        // The notification hub manager is the only argument not taken from a get() call. The
        // provider itself is handed to x.d.b.a, and that call's result is passed on.
        return new BookingPresenter(
                (Context)this.contextProvider.get(),
                (ReactiveStore)this.cacheProvider.get(), 
                (LoadingState)this.loadingStateProvider.get(), 
                (PromoBannerStore)this.promoBannerStoreProvider.get(), 
                (FingerprintGateway)this.fingerprintGatewayProvider.get(), 
                (VerificationStore)this.verificationStoreProvider.get(), 
                (PreferenceStores)this.preferenceStoresProvider.get(), 
                (AmplitudeTracker)this.amplitudeTrackerProvider.get(), 
                (BrazeUserUpdater)this.brazeUserUpdaterProvider.get(), 
                (EmptyEvent)this.emptyEventProvider.get(), 
                (AuthService)this.authServiceProvider.get(), 
                x.d.b.a(this.notificationHubManagerProvider), 
                (TokenApi)this.tokenApiProvider.get(), 
                (PatientInfoApi)this.patientInfoApiProvider.get(), 
                (SuperPropertiesApi)this.superPropertiesApiProvider.get(), 
                (BrazeAttributesApi)this.brazeAttributesApiProvider.get(), 
                (SchedulerProvider)this.schedulerProvider.get(), 
                (LoginEvents)this.loginEventsProvider.get()
        );
    }
}
