/*
 * Injection provider that wraps the SharedPreferences from its provider in a new FcmPreferences
 * each time get is called.
 */
package app.storage.preferences.fcm;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class FcmPreferencesProvider implements Provider<FcmPreferences> {

	public final Provider<SharedPreferences> preferencesProvider;

	public FcmPreferencesProvider(Provider<SharedPreferences> preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public FcmPreferences get() {
		// The preferences are fetched on every call and not cached here.
		SharedPreferences sharedPreferences = preferencesProvider.get();
		return new FcmPreferences(sharedPreferences);
	}
}
