/*
 * Keeps three verification and login flags in SharedPreferences under fixed keys. Each getter
 * returns false when its key is absent, for example after clearAll. Each setter writes with apply,
 * which updates the in-memory value at once and saves to disk in the background.
 */
package app.storage.preferences.verification;

import android.content.SharedPreferences;
import app.storage.preferences.BasePreferences;

public class VerificationPreferences extends BasePreferences implements VerificationStore {

	/**
	 * These key strings are what gets persisted; renaming one makes previously saved values read
	 * as false.
	 */
	private static final String VERIFICATION_URGENT_KEY = "verificationUrgent";
	private static final String SHOULD_SHOW_VERIFICATION_KEY = "shouldShowVerificationDialog";
	private static final String IS_LOGGED_IN = "isLoggedIn";

	@Override
	public boolean isVerificationUrgent() {
		return preferences.getBoolean(VERIFICATION_URGENT_KEY, false);
	}

	@Override
	public void setVerificationUrgent(boolean isUrgent) {
		preferences.edit().putBoolean(VERIFICATION_URGENT_KEY, isUrgent).apply();
	}

	@Override
	public boolean shouldShowVerificationDialog() {
		return preferences.getBoolean(SHOULD_SHOW_VERIFICATION_KEY, false);
	}

	@Override
	public void setShouldShowVerificationDialog(boolean should) {
		preferences.edit().putBoolean(SHOULD_SHOW_VERIFICATION_KEY, should).apply();
	}

	@Override
	public boolean isLoggedIn() {
		return preferences.getBoolean(IS_LOGGED_IN, false);
	}

	@Override
	public void setLoggedIn(boolean shouldShowVerification) {
		// The argument becomes the value that isLoggedIn reads back.
		preferences.edit().putBoolean(IS_LOGGED_IN, shouldShowVerification).apply();
	}

	public VerificationPreferences(SharedPreferences preferences) {
		super(preferences);
	}
}
