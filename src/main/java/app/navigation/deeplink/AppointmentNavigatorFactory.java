package app.navigation.deeplink;

import app.lifecycle.SessionLifecycleCallbacks;
import app.booking2.CobrandingSettingsLoader;
import app.core.booking.GpRepository;
import app.deeplink.DeepLinkPreferences;

/**
 * Builds an AppointmentNavigator from five providers, one per constructor argument.
 */
public final class AppointmentNavigatorFactory implements z.a.a {
  public final z.a.a<DeepLinkPreferences> repositoryProvider;
  public final z.a.a<ViewLocator> viewLocatorProvider;

  public final z.a.a<SessionLifecycleCallbacks> sessionStateProvider;
  public final z.a.a<GpRepository> featureFlagsProvider;
  public final z.a.a<CobrandingSettingsLoader> dialogFactoryProvider;

  public AppointmentNavigatorFactory(z.a.a<DeepLinkPreferences> repositoryProvider,
      z.a.a<ViewLocator> viewLocatorProvider,
      z.a.a<SessionLifecycleCallbacks> sessionStateProvider,
      z.a.a<GpRepository> featureFlagsProvider,
      z.a.a<CobrandingSettingsLoader> dialogFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewLocatorProvider = viewLocatorProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * Every call reads all five providers and returns a new navigator. The arguments follow the
   * constructor's order: preferences, locator, session, GpRepository, CobrandingSettingsLoader.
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
