package app.storage.preferences.fcm;

import android.content.SharedPreferences;
import app.storage.preferences.BasePreferences;

/**
 * Preferences related to fcm tokens
 */
public class FcmPreferences extends BasePreferences implements FcmTokenStore {

	private static final String FCM_TOKEN_KEY = "fcmToken";

	/**
	 * Returns null until a token has been stored under "fcmToken".
	 */
	public String getFcmToken() {
		return preferences.getString(FCM_TOKEN_KEY, null);
	}

	/**
	 * Stores the token that Firebase issued to this device under "fcmToken".
	 */
	public void setFcmToken(String token) {
		preferences.edit().putString(FCM_TOKEN_KEY, token).apply();
	}

	public FcmPreferences(SharedPreferences preferences) {
		super(preferences);
	}
}
