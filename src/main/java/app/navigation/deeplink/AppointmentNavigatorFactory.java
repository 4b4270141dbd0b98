/*
 * Builds a new AppointmentNavigator on each get() call from five injected providers, one for each
 * constructor argument. The raw Provider type means callers receive Object and must cast it. Each
 * call pulls a value from every provider, so whether navigators share their dependencies depends
 * on how those providers are scoped.
 */
package app.navigation.deeplink;

import app.lifecycle.SessionLifecycleCallbacks;
import app.booking2.CobrandingSettingsLoader;
import app.booking2.GpRepository;
import app.deeplink.DeepLinkPreferences;

public final class AppointmentNavigatorFactory implements javax.inject.Provider {
  public final javax.inject.Provider<DeepLinkPreferences> repositoryProvider;
  public final javax.inject.Provider<ViewLocator> viewLocatorProvider;

  public final javax.inject.Provider<SessionLifecycleCallbacks> sessionStateProvider;
  public final javax.inject.Provider<GpRepository> featureFlagsProvider;
  public final javax.inject.Provider<CobrandingSettingsLoader> dialogFactoryProvider;

  public AppointmentNavigatorFactory(javax.inject.Provider<DeepLinkPreferences> repositoryProvider,
      javax.inject.Provider<ViewLocator> viewLocatorProvider,
      javax.inject.Provider<SessionLifecycleCallbacks> sessionStateProvider,
      javax.inject.Provider<GpRepository> featureFlagsProvider,
      javax.inject.Provider<CobrandingSettingsLoader> dialogFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewLocatorProvider = viewLocatorProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * Providers are read in the constructor's argument order and passed straight through; nothing is
   * cached, so two calls give two navigators.
   */
  @Override public Object get() {
    final DeepLinkPreferences repository = repositoryProvider.get();
    final ViewLocator viewLocator = viewLocatorProvider.get();
    final SessionLifecycleCallbacks sessionState = sessionStateProvider.get();
    final GpRepository featureFlags = featureFlagsProvider.get();
    final CobrandingSettingsLoader dialogFactory = dialogFactoryProvider.get();
    return new AppointmentNavigator(repository, viewLocator, sessionState, featureFlags,
        dialogFactory);
  }
}
