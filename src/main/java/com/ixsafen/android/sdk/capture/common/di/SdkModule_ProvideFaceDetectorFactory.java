/*
 * Dagger factory that builds a FaceDetector from a Context and an IdentityInteractor through
 * SdkModule.provideFaceDetector. A null result is rejected with a NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.face.FaceDetector;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideFaceDetectorFactory implements Factory<FaceDetector> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IdentityInteractor> identityInteractorProvider;

  public SdkModule_ProvideFaceDetectorFactory(SdkModule module, Provider<Context> contextProvider,
      Provider<IdentityInteractor> identityInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.identityInteractorProvider = identityInteractorProvider;
  }

  /**
   * The context is resolved before the identity interactor, following argument order, and both are
   * fetched again on every call.
   */
  @Override
  public FaceDetector get() {
    FaceDetector detector = module.provideFaceDetector(contextProvider.get(), identityInteractorProvider.get());
    Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
    return detector;
  }

  /**
   * Static shortcut to the constructor; nothing is resolved here.
   */
  public static Factory<FaceDetector> create(SdkModule module, Provider<Context> contextProvider,
      Provider<IdentityInteractor> identityInteractorProvider) {
    return new SdkModule_ProvideFaceDetectorFactory(module, contextProvider, identityInteractorProvider);
  }
}
