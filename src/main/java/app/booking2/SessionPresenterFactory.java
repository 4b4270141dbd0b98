/*
 * Dagger provider that builds a new BookingSessionManager on every get() call, taking each of its
 * eighteen dependencies from its own injected provider. The providers are stored once at
 * construction and are resolved only inside get(). Each call therefore resolves them again, and
 * receives fresh or shared instances according to how those providers are bound. The notification
 * hub manager alone is deferred through a lazy wrapper.
 */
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
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * BookingSessionManager.
 */
public final class SessionPresenterFactory implements javax.inject.Provider {
    /**
     * Every provider field is final and set only by the constructor; none is resolved before get()
     * runs.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<ReactiveStore> cacheProvider;
    public final javax.inject.Provider<LoadingState> loadingStateProvider;
    public final javax.inject.Provider<PromoBannerStore> promoBannerStoreProvider;
    public final javax.inject.Provider<FingerprintGateway> fingerprintGatewayProvider;
    public final javax.inject.Provider<VerificationStore> verificationStoreProvider;
    public final javax.inject.Provider<PreferenceStores> preferenceStoresProvider;
    public final javax.inject.Provider<AmplitudeTracker> amplitudeTrackerProvider;
    public final javax.inject.Provider<BrazeUserUpdater> brazeUserUpdaterProvider;
    public final javax.inject.Provider<EmptyEvent> emptyEventProvider;
    public final javax.inject.Provider<AuthService> authServiceProvider;
    /**
     * Kept as a provider rather than an instance, because get() wraps it in a lazy handle for the
     * session manager.
     */
    public final javax.inject.Provider<NotificationHubManager> notificationHubManagerProvider;
    public final javax.inject.Provider<TokenApi> tokenApiProvider;
    public final javax.inject.Provider<PatientInfoApi> patientInfoApiProvider;
    public final javax.inject.Provider<SuperPropertiesApi> superPropertiesApiProvider;
    public final javax.inject.Provider<BrazeAttributesApi> brazeAttributesApiProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    public final javax.inject.Provider<LoginEvents> loginEventsProvider;

    /**
     * Only stores the providers; since no get() is called here, constructing the factory creates
     * no dependency.
     */
    public SessionPresenterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ReactiveStore> cacheProvider, javax.inject.Provider<LoadingState> loadingStateProvider, javax.inject.Provider<PromoBannerStore> promoBannerStoreProvider, javax.inject.Provider<FingerprintGateway> fingerprintGatewayProvider, javax.inject.Provider<VerificationStore> verificationStoreProvider, javax.inject.Provider<PreferenceStores> preferenceStoresProvider, javax.inject.Provider<AmplitudeTracker> amplitudeTrackerProvider, javax.inject.Provider<BrazeUserUpdater> brazeUserUpdaterProvider, javax.inject.Provider<EmptyEvent> emptyEventProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<NotificationHubManager> notificationHubManagerProvider, javax.inject.Provider<TokenApi> tokenApiProvider, javax.inject.Provider<PatientInfoApi> patientInfoApiProvider, javax.inject.Provider<SuperPropertiesApi> superPropertiesApiProvider, javax.inject.Provider<BrazeAttributesApi> brazeAttributesApiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<LoginEvents> loginEventsProvider) {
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
     * Arguments are positional, so their order must match BookingSessionManager's constructor.
     * DoubleCheck.lazy returns a Lazy that calls the provider's get() at most once, on its first
     * own get(), and returns that same instance afterwards. Building the session manager therefore
     * does not by itself resolve the hub manager. Two get() calls yield two managers, each holding
     * its own Lazy.
     */
    @Override
    public Object get() {
        // The notification hub manager is the only argument not taken from a get() call. The
        // provider itself is handed to DoubleCheck.lazy, and that call's result is passed on.
        return new BookingSessionManager(
                this.contextProvider.get(),
                this.cacheProvider.get(), 
                this.loadingStateProvider.get(), 
                this.promoBannerStoreProvider.get(), 
                this.fingerprintGatewayProvider.get(), 
                this.verificationStoreProvider.get(), 
                this.preferenceStoresProvider.get(), 
                this.amplitudeTrackerProvider.get(), 
                this.brazeUserUpdaterProvider.get(), 
                this.emptyEventProvider.get(), 
                this.authServiceProvider.get(), 
                dagger.internal.DoubleCheck.lazy(this.notificationHubManagerProvider), 
                this.tokenApiProvider.get(), 
                this.patientInfoApiProvider.get(), 
                this.superPropertiesApiProvider.get(), 
                this.brazeAttributesApiProvider.get(), 
                this.schedulerProvider.get(), 
                this.loginEventsProvider.get()
        );
    }
}
