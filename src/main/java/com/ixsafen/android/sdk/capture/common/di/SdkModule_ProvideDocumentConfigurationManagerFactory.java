/*
 * Dagger factory that resolves a ConfigurationInteractor and passes it to
 * SdkModule.provideDocumentConfigurationManager on each get(). A null result is turned into a
 * NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor;
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideDocumentConfigurationManagerFactory implements Factory<DocumentConfigurationManager> {
  private final SdkModule module;

  private final Provider<ConfigurationInteractor> configurationInteractorProvider;

  public SdkModule_ProvideDocumentConfigurationManagerFactory(SdkModule module,
      Provider<ConfigurationInteractor> configurationInteractorProvider) {
    this.module = module;
    this.configurationInteractorProvider = configurationInteractorProvider;
  }

  /**
   * Calls the interactor provider again on every call; whether instances are shared across calls
   * depends on that provider's scope.
   */
  @Override
  public DocumentConfigurationManager get() {
    DocumentConfigurationManager manager = module.provideDocumentConfigurationManager(configurationInteractorProvider.get());
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Only wraps the arguments; no provider is called until get().
   */
  public static Factory<DocumentConfigurationManager> create(SdkModule module,
      Provider<ConfigurationInteractor> configurationInteractorProvider) {
    return new SdkModule_ProvideDocumentConfigurationManagerFactory(module, configurationInteractorProvider);
  }
}
