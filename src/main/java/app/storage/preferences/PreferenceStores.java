/*
 * Groups the FCM, verification and PIN stores in one object. The fields are typed as
 * BasePreferences, so through this holder only the underlying preferences and clearAll are
 * reachable, for example to wipe each store.
 */
package app.storage.preferences;

import app.storage.preferences.fcm.FcmPreferences;
import app.pin.PinStore;
import app.storage.preferences.verification.VerificationPreferences;

public class PreferenceStores {

	public final BasePreferences fcmPreferences;
	public final BasePreferences verificationPreferences;
	public final BasePreferences pinStore;

	public PreferenceStores(FcmPreferences fcmPreferences, VerificationPreferences verificationPreferences, PinStore pinStore) {
		this.fcmPreferences = fcmPreferences;
		this.verificationPreferences = verificationPreferences;
		this.pinStore = pinStore;
	}
}
