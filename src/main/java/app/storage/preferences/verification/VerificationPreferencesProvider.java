/*
 * Injection provider that creates a new VerificationPreferences around the SharedPreferences
 * fetched on each get. The flags live in that SharedPreferences, not in the wrapper, so separate
 * instances see the same values.
 */
package app.storage.preferences.verification;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class VerificationPreferencesProvider implements Provider<VerificationPreferences> {

	public final Provider<SharedPreferences> preferencesProvider;

	public VerificationPreferencesProvider(Provider<SharedPreferences> preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public VerificationPreferences get() {
		SharedPreferences sharedPreferences = preferencesProvider.get();
		return new VerificationPreferences(sharedPreferences);
	}
}
