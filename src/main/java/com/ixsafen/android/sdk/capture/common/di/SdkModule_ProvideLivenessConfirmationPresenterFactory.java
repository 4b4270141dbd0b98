/*
 * Supplies a LivenessConfirmationPresenter to the dependency graph. The factory holds the module
 * plus four providers. Each get call resolves the IxsafenAPI, IdentityInteractor,
 * AnalyticsInteractor and VolumeManager providers and hands them to
 * SdkModule.provideLivenessConfirmationPresenter. It fails with a NullPointerException if that
 * method returns null. Nothing is cached, so whether callers share one presenter is decided by the
 * module method.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.audio.VolumeManager;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.api.client.IxsafenAPI;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideLivenessConfirmationPresenterFactory implements Factory<LivenessConfirmationPresenter> {
    private final SdkModule module;
    private final Provider<IdentityInteractor> identityInteractorProvider;
    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;
    private final Provider<IxsafenAPI> ixsafenAPIProvider;
    private final Provider<VolumeManager> volumeManagerProvider;

    /**
     * The parameter order (API, identity, analytics, volume) matches the argument order used in
     * get and create, not the field declaration order. Because the four provider types differ,
     * swapping two of them is a compile error rather than a silent mix-up.
     */
    public SdkModule_ProvideLivenessConfirmationPresenterFactory(SdkModule module, Provider<IxsafenAPI> ixsafenAPIProvider, Provider<IdentityInteractor> identityInteractorProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider, Provider<VolumeManager> volumeManagerProvider) {
        this.module = module;
        this.ixsafenAPIProvider = ixsafenAPIProvider;
        this.identityInteractorProvider = identityInteractorProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.volumeManagerProvider = volumeManagerProvider;
    }

    @Override // javax.inject.Provider
    public LivenessConfirmationPresenter get() {
        // Providers are resolved left to right in the listed order, so building the API client
        // happens before the interactors and the volume manager are obtained.
        LivenessConfirmationPresenter provideLivenessConfirmationPresenter = this.module.provideLivenessConfirmationPresenter(this.ixsafenAPIProvider.get(), this.identityInteractorProvider.get(), this.analyticsInteractorProvider.get(), this.volumeManagerProvider.get());
        Objects.requireNonNull(provideLivenessConfirmationPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideLivenessConfirmationPresenter;
    }

    public static Factory<LivenessConfirmationPresenter> create(SdkModule module, Provider<IxsafenAPI> ixsafenAPIProvider, Provider<IdentityInteractor> identityInteractorProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider, Provider<VolumeManager> volumeManagerProvider) {
        return new SdkModule_ProvideLivenessConfirmationPresenterFactory(module, ixsafenAPIProvider, identityInteractorProvider, analyticsInteractorProvider, volumeManagerProvider);
    }
}
