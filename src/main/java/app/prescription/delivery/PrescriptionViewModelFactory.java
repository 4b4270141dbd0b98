/*
 * Injection Provider that builds a new PrescriptionCollectionViewModel on every get call. It holds
 * seven providers, one per constructor argument, and resolves each afresh inside get, so whether
 * view models share dependencies depends on how those providers are scoped. create and the public
 * constructor take the same providers in the same order and differ only in form.
 */
package app.prescription.delivery;

import android.content.Context;

import app.analytics.AnalyticsEventFactory;
import app.analytics.FunnelEventBuilder;
import app.booking2.AmplitudeTracker;
import app.booking2.CountryRepositoryApi;
import app.booking2.PharmacyService;
import app.ui.appointment.text.SpannableTextHelper;

import javax.inject.Provider;

public final class PrescriptionViewModelFactory implements Provider {

    /**
     * Each provider is matched to its dependency by position: the Nth parameter of create and the
     * constructor fills the Nth field, and get reads them in that order, so keep all three in
     * step.
     */
    public final Provider<PharmacyService> sessionProvider;
    public final Provider<SpannableTextHelper> analyticsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AmplitudeTracker> dataProvider;
    public final Provider<AnalyticsEventFactory> repositoryProvider;
    public final Provider<FunnelEventBuilder> preferencesProvider;
    public final Provider<CountryRepositoryApi> resourcesProvider;

    /**
     * Static entry point equivalent to calling the constructor directly.
     */
    public static PrescriptionViewModelFactory create(
            Provider<PharmacyService> provider,
            Provider<SpannableTextHelper> provider2,
            Provider<Context> provider3,
            Provider<AmplitudeTracker> provider4,
            Provider<AnalyticsEventFactory> provider5,
            Provider<FunnelEventBuilder> provider6,
            Provider<CountryRepositoryApi> provider7
    ) {
        return new PrescriptionViewModelFactory(
                provider,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                provider7
        );
    }

    public PrescriptionViewModelFactory(
            Provider<PharmacyService> provider,
            Provider<SpannableTextHelper> provider2,
            Provider<Context> provider3,
            Provider<AmplitudeTracker> provider4,
            Provider<AnalyticsEventFactory> provider5,
            Provider<FunnelEventBuilder> provider6,
            Provider<CountryRepositoryApi> provider7
    ) {
        this.sessionProvider = provider;
        this.analyticsProvider = provider2;
        this.contextProvider = provider3;
        this.dataProvider = provider4;
        this.repositoryProvider = provider5;
        this.preferencesProvider = provider6;
        this.resourcesProvider = provider7;
    }

    @Override
    public Object get() {
        // All seven dependencies are resolved before construction, so a failing provider stops
        // creation first; the return is typed Object because Provider is used without a type
        // argument.
        PharmacyService pharmacyService = this.sessionProvider.get();
        SpannableTextHelper textHelper = this.analyticsProvider.get();
        Context context = this.contextProvider.get();
        AmplitudeTracker amplitudeTracker = this.dataProvider.get();
        AnalyticsEventFactory eventFactory = this.repositoryProvider.get();
        FunnelEventBuilder funnelEventBuilder = this.preferencesProvider.get();
        CountryRepositoryApi countryRepository = this.resourcesProvider.get();
        return new PrescriptionCollectionViewModel(pharmacyService, textHelper, context, amplitudeTracker,
                eventFactory, funnelEventBuilder, countryRepository);
    }
}
