/*
 * Injection provider for SessionLifecycleCallbacks. It holds one provider per dependency and
 * resolves all four on every get call. It then passes them to the callbacks constructor, so each
 * call yields a new callbacks object wired to whatever instances the providers return at that
 * time.
 */
package app.lifecycle;

import app.booking2.CobrandingSettingsLoader;
import app.booking2.SignUpSession;
import app.signalr.NotificationHubManager;

import javax.inject.Provider;

/**
 * Creates {@link SessionLifecycleCallbacks} from the providers of its dependencies.
 */
public final class SessionLifecycleCallbacksFactory implements Provider {
   public final Provider<BackgroundChecker> backgroundCheckerProvider;
   public final Provider<SignUpSession> loginManagerProvider;
   public final Provider<CobrandingSettingsLoader> coBrandingManagerProvider;
   public final Provider<NotificationHubManager> signalrManagerProvider;

   /**
    * Parameters follow the SessionLifecycleCallbacks constructor order (checker, notification hub,
    * sign-up session, co-branding loader), not the field declaration order, so callers must pass
    * them in this sequence.
    */
   public SessionLifecycleCallbacksFactory(Provider<BackgroundChecker> backgroundCheckerProvider, Provider<NotificationHubManager> signalrManagerProvider, Provider<SignUpSession> loginManagerProvider, Provider<CobrandingSettingsLoader> coBrandingManagerProvider) {
      this.backgroundCheckerProvider = backgroundCheckerProvider;
      this.signalrManagerProvider = signalrManagerProvider;
      this.loginManagerProvider = loginManagerProvider;
      this.coBrandingManagerProvider = coBrandingManagerProvider;
   }

   @Override
   public Object get() {
      // Each dependency is fetched fresh here, so nothing is cached between get calls.
      BackgroundChecker appInBackgroundBackgroundChecker = this.backgroundCheckerProvider.get();
      NotificationHubManager signalrManagerNotificationHubManager = this.signalrManagerProvider.get();
      SignUpSession loginManagerSignUpSession = this.loginManagerProvider.get();
      CobrandingSettingsLoader coBrandingManagerCobrandingSettingsLoader = this.coBrandingManagerProvider.get();
      // Argument order must match the callbacks constructor, where the second slot is the
      // notification hub and the third the sign-up session; swapping them would not compile only
      // because the types differ.
      return new SessionLifecycleCallbacks(appInBackgroundBackgroundChecker, signalrManagerNotificationHubManager, loginManagerSignUpSession, coBrandingManagerCobrandingSettingsLoader);
   }
}
