/*
 * Dagger factory for CapturePresenter. The constructor only stores the module and twelve
 * providers, and nothing is resolved until get(). get() calls each provider and passes the results
 * to SdkModule.provideCapturePresenter. Whether repeated get() calls share dependency instances
 * depends on how each provider is scoped, not on this class. A null presenter is turned into a
 * NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager;
import com.ixsafen.android.sdk.capture.face.FaceDetector;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.TimestampProvider;
import com.ixsafen.android.sdk.capture.validation.BackendDocumentValidationsManager;
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationTransformer;
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager;
import com.ixsafen.android.sdk.capture.validation.RealTimeDocumentValidationsManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

/**
 * Implements Factory, so a component can ask it for a CapturePresenter any number of times.
 */
public final class SdkModule_ProvideCapturePresenterFactory implements Factory<CapturePresenter> {
  /**
   * The module whose provideCapturePresenter does the actual construction.
   */
  private final SdkModule module;

  /**
   * Each field holds an unresolved Provider, so get() can obtain fresh or scoped values at the
   * moment it is called.
   */
  private final Provider<NativeDetector> nativeDetectorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<LivenessInteractor> livenessInteractorProvider;

  private final Provider<BackendDocumentValidationsManager> backendDocumentValidationsManagerProvider;

  private final Provider<RealTimeDocumentValidationsManager> realTimeDocumentValidationsManagerProvider;

  private final Provider<PostCaptureDocumentValidationsManager> postCaptureDocumentValidationsManagerProvider;

  private final Provider<OnDeviceValidationTransformer> onDeviceValidationTransformerProvider;

  private final Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider;

  private final Provider<FaceDetector> faceDetectorProvider;

  private final Provider<IdentityInteractor> identityInteractorProvider;

  private final Provider<DocumentConfigurationManager> documentConfigurationManagerProvider;

  /**
   * Yields a TimestampProvider; unlike the other fields, its name lacks the extra Provider suffix.
   */
  private final Provider<TimestampProvider> timestampProvider;

  /**
   * Stores the arguments without checking any of them for null, so a null provider fails only when
   * get() runs.
   */
  public SdkModule_ProvideCapturePresenterFactory(SdkModule module,
      Provider<NativeDetector> nativeDetectorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<LivenessInteractor> livenessInteractorProvider,
      Provider<BackendDocumentValidationsManager> backendDocumentValidationsManagerProvider,
      Provider<RealTimeDocumentValidationsManager> realTimeDocumentValidationsManagerProvider,
      Provider<PostCaptureDocumentValidationsManager> postCaptureDocumentValidationsManagerProvider,
      Provider<OnDeviceValidationTransformer> onDeviceValidationTransformerProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<FaceDetector> faceDetectorProvider, Provider<IdentityInteractor> identityInteractorProvider,
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider,
      Provider<TimestampProvider> timestampProvider) {
    this.module = module;
    this.nativeDetectorProvider = nativeDetectorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.livenessInteractorProvider = livenessInteractorProvider;
    this.backendDocumentValidationsManagerProvider = backendDocumentValidationsManagerProvider;
    this.realTimeDocumentValidationsManagerProvider = realTimeDocumentValidationsManagerProvider;
    this.postCaptureDocumentValidationsManagerProvider = postCaptureDocumentValidationsManagerProvider;
    this.onDeviceValidationTransformerProvider = onDeviceValidationTransformerProvider;
    this.runtimePermissionsManagerProvider = runtimePermissionsManagerProvider;
    this.faceDetectorProvider = faceDetectorProvider;
    this.identityInteractorProvider = identityInteractorProvider;
    this.documentConfigurationManagerProvider = documentConfigurationManagerProvider;
    this.timestampProvider = timestampProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in parameter order:
   * native detector first, timestamp provider last. Any side effects of creating a dependency
   * happen in that order. Every call resolves all twelve providers again.
   */
  @Override
  public CapturePresenter get() {
    CapturePresenter presenter = module.provideCapturePresenter(nativeDetectorProvider.get(), analyticsInteractorProvider.get(), livenessInteractorProvider.get(), backendDocumentValidationsManagerProvider.get(), realTimeDocumentValidationsManagerProvider.get(), postCaptureDocumentValidationsManagerProvider.get(), onDeviceValidationTransformerProvider.get(), runtimePermissionsManagerProvider.get(), faceDetectorProvider.get(), identityInteractorProvider.get(), documentConfigurationManagerProvider.get(), timestampProvider.get());
    // Enforces the non-null contract of the @Provides method; the message is fixed text.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  /**
   * Returns a new factory on every call and resolves none of the providers.
   */
  public static Factory<CapturePresenter> create(SdkModule module,
      Provider<NativeDetector> nativeDetectorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<LivenessInteractor> livenessInteractorProvider,
      Provider<BackendDocumentValidationsManager> backendDocumentValidationsManagerProvider,
      Provider<RealTimeDocumentValidationsManager> realTimeDocumentValidationsManagerProvider,
      Provider<PostCaptureDocumentValidationsManager> postCaptureDocumentValidationsManagerProvider,
      Provider<OnDeviceValidationTransformer> onDeviceValidationTransformerProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<FaceDetector> faceDetectorProvider, Provider<IdentityInteractor> identityInteractorProvider,
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider,
      Provider<TimestampProvider> timestampProvider) {
    return new SdkModule_ProvideCapturePresenterFactory(module, nativeDetectorProvider, analyticsInteractorProvider, livenessInteractorProvider, backendDocumentValidationsManagerProvider, realTimeDocumentValidationsManagerProvider, postCaptureDocumentValidationsManagerProvider, onDeviceValidationTransformerProvider, runtimePermissionsManagerProvider, faceDetectorProvider, identityInteractorProvider, documentConfigurationManagerProvider, timestampProvider);
  }
}
