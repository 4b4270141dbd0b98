/*
 * Injection provider that builds a new BackgroundChecker on each get call, fetching the settings
 * from the wrapped provider at that moment.
 */
package app.lifecycle;

import app.booking2.FingerprintGateway;

import javax.inject.Provider;

/**
 * Creates {@link BackgroundChecker} from the provider of its settings.
 */
public final class BackgroundCheckerFactory implements Provider {
   public final Provider<FingerprintGateway> appSettingsProvider;

   public BackgroundCheckerFactory(Provider<FingerprintGateway> appSettingsProvider) {
      this.appSettingsProvider = appSettingsProvider;
   }

   @Override
   public Object get() {
      // Resolved per call rather than in the constructor, so each checker receives whatever
      // instance the settings provider returns then.
      FingerprintGateway appSettingsFingerprintGateway = this.appSettingsProvider.get();
      return new BackgroundChecker(appSettingsFingerprintGateway);
   }
}
