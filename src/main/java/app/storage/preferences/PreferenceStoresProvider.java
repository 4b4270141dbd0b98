/*
 * Injection provider that assembles a PreferenceStores from one instance taken from each of the
 * three store providers on every get. Whether those stores are new or reused depends on the
 * supplied providers, since this class only forwards what they return.
 */
package app.storage.preferences;

import app.storage.preferences.fcm.FcmPreferences;
import app.pin.PinStore;
import app.storage.preferences.verification.VerificationPreferences;
import javax.inject.Provider;

public final class PreferenceStoresProvider implements Provider<PreferenceStores> {
	public final Provider<FcmPreferences> fcmPreferencesProvider;
	public final Provider<VerificationPreferences> verificationPreferencesProvider;
	public final Provider<PinStore> pinStoreProvider;

	public PreferenceStoresProvider(Provider<FcmPreferences> fcmPreferencesProvider, Provider<VerificationPreferences> verificationPreferencesProvider, Provider<PinStore> pinStoreProvider) {
		this.fcmPreferencesProvider = fcmPreferencesProvider;
		this.verificationPreferencesProvider = verificationPreferencesProvider;
		this.pinStoreProvider = pinStoreProvider;
	}

	@Override
	public PreferenceStores get() {
		// The stores are fetched in constructor order: FCM, then verification, then PIN store.
		return new PreferenceStores(fcmPreferencesProvider.get(), verificationPreferencesProvider.get(), pinStoreProvider.get());
	}
}
