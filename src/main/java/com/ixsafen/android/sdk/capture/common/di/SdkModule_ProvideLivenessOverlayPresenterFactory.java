/*
 * Supplies a LivenessOverlayPresenter built from a FaceDetector, a LivenessProgressManager and an
 * AnalyticsInteractor. On each get, the three providers are resolved in that order and their
 * results are passed straight to SdkModule.provideLivenessOverlayPresenter. A null return becomes
 * a NullPointerException with a fixed message, so consumers only ever receive a non-null
 * presenter.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.face.FaceDetector;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.turn.LivenessProgressManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideLivenessOverlayPresenterFactory implements Factory<LivenessOverlayPresenter> {
    private final SdkModule module;
    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;
    private final Provider<FaceDetector> faceDetectorProvider;
    private final Provider<LivenessProgressManager> livenessProgressManagerProvider;

    /**
     * The face detector comes first, then the progress manager, then analytics, which is the same
     * order create and get use when calling the module.
     */
    public SdkModule_ProvideLivenessOverlayPresenterFactory(SdkModule module, Provider<FaceDetector> faceDetectorProvider, Provider<LivenessProgressManager> livenessProgressManagerProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        this.module = module;
        this.faceDetectorProvider = faceDetectorProvider;
        this.livenessProgressManagerProvider = livenessProgressManagerProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
    }

    @Override // javax.inject.Provider
    public LivenessOverlayPresenter get() {
        LivenessOverlayPresenter provideLivenessOverlayPresenter = this.module.provideLivenessOverlayPresenter(this.faceDetectorProvider.get(), this.livenessProgressManagerProvider.get(), this.analyticsInteractorProvider.get());
        // This guard turns a null from the module into an immediate failure inside get, rather
        // than handing null to whoever asked for the presenter.
        Objects.requireNonNull(provideLivenessOverlayPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideLivenessOverlayPresenter;
    }

    public static Factory<LivenessOverlayPresenter> create(SdkModule module, Provider<FaceDetector> faceDetectorProvider, Provider<LivenessProgressManager> livenessProgressManagerProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        return new SdkModule_ProvideLivenessOverlayPresenterFactory(module, faceDetectorProvider, livenessProgressManagerProvider, analyticsInteractorProvider);
    }
}
